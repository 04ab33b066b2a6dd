package com.zalralio.kidsguard.net

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts the response body to a String when the declared type is String.
 */
class StringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return if (getRawType(type) == String::class.java) {
            Converter<ResponseBody, String> { body -> body.string() }
        } else null
    }
}
