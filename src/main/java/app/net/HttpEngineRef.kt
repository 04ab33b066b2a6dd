package app.net

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [ApiRequest.DefaultHttpEngine].
 */
class HttpEngineRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The cast checks only that block is a Function1. Its type arguments are erased, so a
     * mismatched lambda fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(block: Any?): Any? = ApiRequest.DefaultHttpEngine(block as Function1<Any?, Unit>)

    companion object {
        // @JvmField exposes INSTANCE as a plain static field that all callers share.
        @JvmField
        val INSTANCE = HttpEngineRef(
            1, ApiRequest::class.java, "DefaultHttpEngine",
            "DefaultHttpEngine(Lkotlin/jvm/functions/Function1;)Laws/smithy/kotlin/runtime/http/engine/CloseableHttpClientEngine;",
            1
        )
    }
}
