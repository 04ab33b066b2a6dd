/*
 * Exposes smithy's DefaultHttpEngine factory as a one-argument function object.
 * FunctionReferenceImpl records the owner file class, name and JVM signature, so the reference
 * describes the top-level function it calls.
 */
package app.net

import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngineConfig
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to smithy's top-level [DefaultHttpEngine] (owner: its file class DefaultHttpEngineKt).
 */
class HttpEngineRef(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The argument must be the config-builder lambda. Any other type, or null, fails the cast with
     * an exception before an engine is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(block: Any?): Any? = DefaultHttpEngine(block as (HttpClientEngineConfig.Builder) -> Unit)

    companion object {
        // Created when the companion loads. Class.forName throws there if the smithy file class is
        // absent.
        @JvmField
        val INSTANCE = HttpEngineRef(
            1, Class.forName("aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngineKt"), "DefaultHttpEngine",
            "DefaultHttpEngine(Lkotlin/jvm/functions/Function1;)Laws/smithy/kotlin/runtime/http/engine/CloseableHttpClientEngine;",
            1
        )
    }
}
