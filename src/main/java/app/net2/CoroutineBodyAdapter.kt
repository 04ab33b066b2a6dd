/*
 * Adapts a service call for a suspend function. The wrapped call provider yields an HttpCall,
 * which is awaited on the caller's continuation, using awaitUnit when isNullfulRequired is set and
 * await otherwise. Fatal JVM errors are rethrown as they are, and any other throwable goes to
 * suspendAndThrow with the continuation.
 */
package app.net2

import kotlin.coroutines.Continuation

import okhttp3.Call
import okhttp3.ResponseBody

class CoroutineBodyAdapter(
    source: ServiceMethodFactory,
    callFactory: Call.Factory,
    converter: Converter<ResponseBody, *>?,
    private val callAdapter: CallProvider,
    private val isNullfulRequired: Boolean,
) : BaseCallAdapter(source, callFactory, converter) {

    override fun adapt(callable: RequestArgs, extras: Array<Any>): Any? {
        val call = callAdapter.adapt(callable) as HttpCall
        // The caller's continuation is passed as the last argument
        @Suppress("UNCHECKED_CAST")
        val continuation = extras[extras.size - 1] as Continuation<Any?>
        return try {
            if (isNullfulRequired) {
                ErrorLogger.awaitUnit(call, continuation)
            } else {
                ErrorLogger.await(call, continuation)
            }
        } catch (exception: VirtualMachineError) {
            throw exception
        } catch (exception: ThreadDeath) {
            throw exception
        } catch (exception: LinkageError) {
            throw exception
        } catch (exception: Throwable) {
            // Every other failure, including one thrown before suspending, is handed to
            // suspendAndThrow with the continuation.
            ErrorLogger.suspendAndThrow(continuation, exception)
        }
    }
}
