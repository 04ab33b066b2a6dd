/*
 * Lets a list field accept either a JSON array or a lone value. The factory claims only types that
 * carry @SingleToArray. It strips that annotation and asks Moshi for the plain list adapter and
 * for the element adapter. The adapter then picks one of them by peeking at the next token.
 * Writing is not supported.
 */
package com.zalralio.kidsguard.net.client

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads a @SingleToArray list: a JSON array as it is, any single value as a list of that one value.
 */
class SingleToArrayAdapter(
    private val delegateAdapter: JsonAdapter<Any?>,
    private val elementAdapter: JsonAdapter<Any?>
) : JsonAdapter<Any?>() {
    override fun toJson(writer: JsonWriter, value: Any?) {
        throw UnsupportedOperationException("SingleToArrayAdapter is only used to deserialize objects")
    }

    override fun fromJson(reader: JsonReader): Any? {
        // Arrays and null go to the list adapter, so a JSON null stays null. Any other value goes
        // through the element adapter and is wrapped, so 5 for a List<Int> becomes [5].
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY || reader.peek() == JsonReader.Token.NULL) {
            return delegateAdapter.fromJson(reader)
        }
        return listOf(elementAdapter.fromJson(reader))
    }

    companion object {
        val INSTANCE = SingleToArrayAdapterFactory()
    }

    class SingleToArrayAdapterFactory : JsonAdapter.Factory {
        override fun create(type: Type, annotations: Set<Annotation?>, moshi: Moshi): JsonAdapter<*>? {
            // nextAnnotations returns null when @SingleToArray is absent, which tells Moshi to try
            // the next factory.
            val nextAnnotations =
                Types.nextAnnotations(annotations, SingleToArray::class.java)
                    ?: return null
            val elementType = Types.collectionElementType(type, Collection::class.java)
            return SingleToArrayAdapter(
                moshi.adapter(type, nextAnnotations),
                moshi.adapter(elementType)
            )
        }
    }
}
