/*
 * Wraps another HttpCall and forwards cancel, isCanceled and request to it unchanged in both
 * modes. The constructor used sets the mode: an Executor gives mode 0 and a Scope2 gives mode 1.
 * enqueue wraps the caller's callback in an Adapter that also receives this call, with a different
 * argument order and number for each mode.
 */
package app.net2

import app.track.Adapter
import app.scope.Scope2

import java.util.concurrent.Executor

import okhttp3.Request

class DelegatingCall : HttpCall {

    private var delegate: HttpCall
    /**
     * Holds an Executor in mode 0 and a Scope2 in mode 1; clone casts it back on the strength of
     * that pairing.
     */
    private val context: Any
    private val mode: Int

    constructor(delegate: HttpCall, context: Scope2) {
        mode = 1
        this.delegate = delegate
        this.context = context
    }

    constructor(context: Executor, delegate: HttpCall) {
        mode = 0
        this.delegate = delegate
        this.context = context
    }

    override fun enqueue(callback: Callback2) {
        when (mode) {
            0 -> delegate.enqueue(
                Adapter(
                    this,
                    callback,
                    5
                )
            )
            else -> delegate.enqueue(
                Adapter(
                    10,
                    callback,
                    this
                )
            )
        }
    }

    override fun cancel() {
        when(mode) {
            0 -> delegate.cancel()
            else -> delegate.cancel()
        }
    }

    override fun isCanceled(): Boolean = when(mode) {
        0 -> delegate.isCanceled()
        else -> delegate.isCanceled()
    }

    override fun request(): Request = when(mode) {
        0 -> delegate.request()
        else -> delegate.request()
    }

    /**
     * The copy wraps a clone of the delegate and reuses this context through the matching
     * constructor, so it keeps the same mode.
     */
    override fun clone(): HttpCall = when(mode) {
        0 -> DelegatingCall(
            context as Executor,
            delegate.clone()
        )
        else -> {
            DelegatingCall(
                delegate.clone(),
                context as Scope2
            )
        }
    }

}
