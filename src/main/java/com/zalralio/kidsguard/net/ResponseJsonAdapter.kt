/*
 * Converts the JSON envelope of code, data and msg to and from Response<T>, where every field may
 * be absent or null. It is built with the single type argument T. The data adapter is looked up
 * with the annotations on Response's data field, so the factory for that qualifier handles data.
 * fromJson keeps the last value seen for each known key. toJson writes all three keys, nulls
 * included.
 */
package com.zalralio.kidsguard.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.zalralio.kidsguard.net.client.IgnoreStringForObject
import java.lang.reflect.Type

/**
 * The adapter @JsonClass(generateAdapter = true) names for Response, in the form of RespJsonAdapter:
 * data is read with its @IgnoreStringForObject qualifier, which reflection would not see.
 */
class ResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<Response<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    /**
     * javaObjectType selects the boxed Integer adapter, which reads a JSON null as null rather
     * than failing as Moshi's primitive int adapter does.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "code")

    private val nullableTNullableAnyAtIgnoreStringForObjectAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0], Types.getFieldJsonQualifierAnnotations(Response::class.java, "data"), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "msg")

    override fun toString(): String = "GeneratedJsonAdapter(Response)"

    override fun fromJson(reader: JsonReader): Response<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No field is required here, so {} yields Response(code = null, data = null, msg =
                // null).
                0 -> code = nullableIntAdapter.fromJson(reader)
                1 -> data = nullableTNullableAnyAtIgnoreStringForObjectAdapter.fromJson(reader)
                2 -> msg = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped with its value, and parsing continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Response(code = code, data = data, msg = msg)
    }

    override fun toJson(writer: JsonWriter, value_: Response<T>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAtIgnoreStringForObjectAdapter.toJson(writer, value_.data)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
