/*
 * Turns smithy's top-level DefaultHttpEngine factory into a callable one-argument function object.
 * The owner class, name and JVM signature are handed to FunctionReferenceImpl for reflection.
 */
package app.net

import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to smithy's top-level [DefaultHttpEngine] (owner: its file class DefaultHttpEngineKt).
 */
class HttpEngineRefAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Non-null cast, so null or a non-function argument throws instead of producing an engine.
     * Each call builds a new engine.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(block: Any?): Any? = DefaultHttpEngine(block as (HttpClientEngineConfig.Builder) -> Unit)

    companion object {
        // Built eagerly with the companion; a missing DefaultHttpEngineKt class makes
        // Class.forName throw at that point.
        @JvmField
        val INSTANCE = HttpEngineRefAlt(
            1, Class.forName("aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngineKt"), "DefaultHttpEngine",
            "DefaultHttpEngine(Lkotlin/jvm/functions/Function1;)Laws/smithy/kotlin/runtime/http/engine/CloseableHttpClientEngine;",
            1
        )
    }
}
