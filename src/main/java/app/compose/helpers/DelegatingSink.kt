/*
 * Forwards the write, flush, close and timeout calls unchanged to a wrapped sink, so a subclass
 * overrides only the calls it needs to intercept.
 */
package app.compose.helpers

import java.io.IOException
import okio.Buffer
import okio.Timeout

abstract class DelegatingSink(@get:JvmName("delegate") val delegate: RawSink) : RawSink {
    /**
     * The JvmName keeps this function from clashing with the property getter, which is also named
     * delegate on the JVM.
     */
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR
    )
    @JvmName("-deprecated_delegate")
    fun delegate(): RawSink = delegate

    override fun timeout(): Timeout = delegate.timeout()

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun close() {
        delegate.close()
    }

    override fun toString(): String = "${javaClass.simpleName}($delegate)"
}
