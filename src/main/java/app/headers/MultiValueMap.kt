/*
 * Wraps a LinkedHashMap of keys to mutable value lists, forwarding ordinary map calls to it and
 * adding helpers that create a key's list on first use; flatEntries yields one KeyValue per stored
 * value in the delegate's order.
 */
package app.headers

import multimaps.MultiMaps
import java.util.LinkedHashMap

/**
 * 一个支持每个键多个值的 Map 实现。
 */
class MultiValueMap<K, V>(@JvmField val delegate: LinkedHashMap<K, MutableList<V>>) :
    MutableMap<K, MutableList<V>> by delegate, MultiMap<K, V> {
    override fun addAllValues(key: K, values: Collection<V>): Boolean {
        // A missing key gets a new empty list stored before appending, so even an empty collection
        // leaves the key present while addAll returns false.
        val value = this[key] ?: ArrayList<V>().apply { put(key, this) }
        return value.addAll(values)
    }

    override val size: Int get() = delegate.size

    override fun toImmutable(): ConnectContinuation<K, V> = MultiMaps.toImmutableMultiMap(this)

    override fun flatEntries() = sequence {
        for ((k, v) in delegate) {
            for (item in v) {
                yield(KeyValue(k, item))
            }
        }
    }

    override fun add(k: K, v: V): Boolean {
        val value = this[k] ?: ArrayList<V>().apply { put(k, this) }
        return value.add(v)
    }

    /**
     * Replaces any existing list with a one-element list and returns the previous list, or null.
     */
    override fun putSingle(key: K, value: V): MutableList<V>? = put(key, mutableListOf(value))

    override fun appendAll(map: Map<K, List<V>>) = MultiMaps.appendAll(this, map)

    override fun toString() = delegate.toString()

    override fun hashCode() = delegate.hashCode()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || this::class.java != other::class.java -> false
            else -> delegate == (other as MultiValueMap<*, *>).delegate
        }
    }
}
