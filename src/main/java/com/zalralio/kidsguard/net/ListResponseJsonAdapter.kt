/*
 * Converts the JSON envelope of code, data and msg to and from ListResponse<T>. The constructor
 * takes the single type argument T and builds one adapter per field from the given Moshi. The data
 * adapter is built with the qualifier annotations on ListResponse's data field, so a factory for
 * that qualifier supplies it. fromJson walks the object once and matches keys by their index in
 * options, then checks that code and msg were present. toJson always writes the three keys in the
 * same order.
 */
package com.zalralio.kidsguard.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The adapter @JsonClass(generateAdapter = true) names for ListResponse, in the form of
 * RespJsonAdapter: data is read with its @SingleToArray qualifier; code and msg must be present.
 */
class ListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ListResponse<T>>() {
    init {
        // Moshi passes one Type per type parameter of ListResponse, so any other count fails
        // construction with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The order matters: selectName returns 0 for code, 1 for data, 2 for msg and -1 for any other
     * key, and the when branches in fromJson rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Asking with types[0] and the field's annotations lets the qualifier's factory win over the
     * plain adapter for T.
     */
    private val nullableTNullableAnyAtSingleToArrayAdapter: JsonAdapter<T?> = moshi.adapter(
        types[0], Types.getFieldJsonQualifierAnnotations(ListResponse::class.java, "data"), "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "msg")

    override fun toString(): String = "GeneratedJsonAdapter(ListResponse)"

    override fun fromJson(reader: JsonReader): ListResponse<T> {
        var code: Int? = null
        var data: T? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for code or msg fails at once and reports the reader path, while a
                // null data is simply kept.
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> data = nullableTNullableAnyAtSingleToArrayAdapter.fromJson(reader)
                2 -> msg = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'msg' was null at ${reader.path}")
                -1 -> {
                    // Any other key is skipped together with its value, so extra fields from the
                    // server do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after endObject, so key order in the JSON does not
        // matter; for example, {"msg":"ok"} throws Required value 'code' missing.
        return ListResponse(
            code = code ?: throw JsonDataException("Required value 'code' missing at ${reader.path}"),
            data = data,
            msg = msg ?: throw JsonDataException("Required value 'msg' missing at ${reader.path}"),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListResponse<T>?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("data")
        nullableTNullableAnyAtSingleToArrayAdapter.toJson(writer, value_.data)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
