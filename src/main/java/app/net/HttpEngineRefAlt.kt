package app.net

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ApiRequest.DefaultHttpEngine].
 */
class HttpEngineRefAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Only the Function1 type is checked at runtime. A lambda with the wrong parameter type fails
     * inside DefaultHttpEngine.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(block: Any?): Any? = ApiRequest.DefaultHttpEngine(block as Function1<Any?, Unit>)

    companion object {
        // The name and the JVM signature string identify the target when references are compared.
        @JvmField
        val INSTANCE = HttpEngineRefAlt(
            1, ApiRequest::class.java, "DefaultHttpEngine",
            "DefaultHttpEngine(Lkotlin/jvm/functions/Function1;)Laws/smithy/kotlin/runtime/http/engine/CloseableHttpClientEngine;",
            1
        )
    }
}
