/*
 * Moshi adapter for Resp<T>, built from a Moshi instance and the single type argument that fills
 * T. The constructor picks one delegate adapter per field, and fromJson and toJson pass each field
 * through it. Every field may come out null, because a missing key leaves its local at null
 * instead of failing.
 */
package com.zalralio.kidsguard.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class RespJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Resp<T>>() {
    init {
        // Resp has one type parameter, so for Resp<User> the types array must be [User]. Any other
        // size fails here, before types[0] is read.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val nullableTNullableAnyAdapter: JsonAdapter<T?> = moshi.adapter(types[0],
        emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Resp").append(')')
    }


    override fun fromJson(reader: JsonReader): Resp<T> {
        var code: Int? = null
        var data: T? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed. The name
            // and value of an unlisted key are skipped, so extra fields are ignored.
            when (reader.selectName(options)) {
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> {
                    data = nullableTNullableAnyAdapter.fromJson(reader)
                }
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Resp(
            code = code,
            data = data,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: Resp<T>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()


        // All three keys are always written, with a JSON null for each null field.
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)

        writer.name("data")
        nullableTNullableAnyAdapter.toJson(writer, value_.data)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
