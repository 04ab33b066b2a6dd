/*
 * Reads fields tagged IgnoreStringForObject. The factory strips the qualifier, asks Moshi for the
 * normal adapter of the field type and wraps it, so any JSON value that is not an object is
 * skipped and becomes null. The adapter only reads; writing throws.
 */
package com.zalralio.kidsguard.net.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

class IgnoreStringForObjectAdapter(
    private val delegateAdapter: JsonAdapter<Any?>
) : JsonAdapter<Any?>() {
    override fun toJson(writer: JsonWriter, value: Any?) {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    // Anything other than a JSON object (e.g. a string) is skipped and read as null.
    override fun fromJson(reader: JsonReader): Any? {
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            reader.skipValue()
            return null
        }
        return delegateAdapter.fromJson(reader)
    }

    companion object {
        val INSTANCE = IgnoreStringForObjectAdapterFactory()
    }

    class IgnoreStringForObjectAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
            // Returning null when the qualifier is absent lets Moshi try other factories.
            // nextAnnotations also removes the qualifier, so the delegate lookup does not resolve
            // back to this factory.
            val nextAnnotations =
                Types.nextAnnotations(annotations, IgnoreStringForObject::class.java)
                    ?: return null
            val delegateAdapter = moshi.adapter<Any?>(type, nextAnnotations)
            return IgnoreStringForObjectAdapter(delegateAdapter)
        }
    }
}
