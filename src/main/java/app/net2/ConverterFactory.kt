/*
 * Acts as a Retrofit-style converter factory whose behaviour is picked by the constructor's type
 * number. Mode 0 handles built-in bodies: RequestBody types pass through for requests, and
 * ResponseBody, Void and, when Kotlin is present, Unit responses map to shared converters. Mode 1
 * unwraps Optional responses through a delegate converter for the inner type. Any other mode
 * converts only String responses. A null return declines the type.
 */
package app.net2

import app.converter.OptionalConverter
import app.converter.StringConverter
import app.http.Streaming

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional

import okhttp3.RequestBody
import okhttp3.ResponseBody

class ConverterFactory(
    private val type: Int,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        when (this.type) {
            0 -> {
                // isAssignableFrom accepts RequestBody itself and any subclass of it.
                return if (RequestBody::class.java.isAssignableFrom(ErrorLogger.rawClassOf(type))) {
                    BodyConverters.REQUEST_BODY
                } else {
                    null
                }
            }
            else ->
                return super.requestBodyConverter(
                    type, parameterAnnotations, methodAnnotations, retrofit)
        }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        when (this.type) {
            0 -> if (type == ResponseBody::class.java) {
                // A Streaming annotation on the method selects the streaming converter instead of
                // the buffering one.
                return if (ErrorLogger.hasAnnotation(Streaming::class.java, annotations)) {
                    BodyConverters.STREAMING
                } else {
                    BodyConverters.BUFFERING
                }
            } else if (type == Void::class.java) {
                return BodyConverters.VOID
            } else if (ErrorLogger.kotlinUnitAvailable && type == Unit::class.java) {
                return BodyConverters.UNIT
            } else {
                return null
            }
            1 -> {
                if (getRawType(type) != Optional::class.java) {
                    return null
                }
                // This needs a parameterized Optional; for Optional<User>, innerType is User and
                // the delegate converts to User.
                val innerType = getParameterUpperBound(0, type as ParameterizedType)
                val delegate = retrofit.responseBodyConverter(innerType, annotations)
                return OptionalConverter(delegate, 7)
            }
        }
        // Reached only for modes other than 0 and 1, because both of those branches always return.
        if (getRawType(type) != String::class.java) {
            return null
        }
        return StringConverter(2)
    }

}
