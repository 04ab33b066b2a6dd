/*
 * Retrofit converter factory that uses fastjson for both directions. Request bodies are sent as
 * UTF-8 JSON under MEDIA_TYPE, and responses are parsed into the method's declared return type.
 * String conversion keeps the default behaviour.
 */
package com.zalralio.kidsguard.net

import com.alibaba.fastjson.JSON
import java.lang.reflect.Type
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class FastJsonConverterFactory<T> : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        return Converter<T, RequestBody> { value ->
            JSON.toJSONString(value).toByteArray(UTF_8).toRequestBody(MEDIA_TYPE)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Returning null for a String type lets Retrofit fall through to the next converter
        // factory, so the body can be read as raw text. Any other type, such as Resp<Foo>, is
        // parsed with its full generic Type.
        return if (getRawType(type) == String::class.java) null else {Converter<ResponseBody, Any> { value ->
            JSON.parseObject(value.string(), type)
        }}
    }
    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return super.stringConverter(type, annotations, retrofit)
    }
    companion object{
        private val MEDIA_TYPE: MediaType = "application/json;charset=UTF-8".toMediaType()
        private val UTF_8: Charset = Charset.forName("utf-8")
        fun create(): FastJsonConverterFactory<*> {
            return FastJsonConverterFactory<Any>()
        }
    }
}
