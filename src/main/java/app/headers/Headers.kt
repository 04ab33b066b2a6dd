/*
 * Stores HTTP header names with their value lists in a map filled once at construction, answers
 * lookups from that map, and compares by contents rather than identity.
 */
package app.headers

import headers.HeaderMaps

/**
 * 保存HTTP头的类。
 */
abstract class Headers(initialValues: Map<String, List<String>>) : HeaderMap {
    @JvmField
    val data: Map<String, List<String>> =
        CaseInsensitiveMap<List<String>>().apply { putAll(initialValues.mapValues { it.value.toList() }) }

    override val isImmutable: Boolean get() = true

    /**
     * Only the first value is returned; null when the name is absent or its list is empty.
     */
    override fun get(name: String) = data[name]?.firstOrNull()

    override fun isEmpty() = data.isEmpty()

    override fun getAcceptEncoding() = data.containsKey("Accept-Encoding")

    override fun names() = data.keys

    override fun hashCode() = data.hashCode()


    override fun entries() = data.entries

    override fun forEach(function: (String, List<String>) -> Unit) = HeaderMaps.forEach(this, function)

    override fun equals(other: Any?): Boolean {
        return when {
            other is Headers -> data == other.data
            other is HeaderMap && other.isImmutable && data.entries == other.entries() -> true
            else -> false
        }
    }
}
