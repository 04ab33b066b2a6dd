/*
 * Sends its message into the shared log flow that LogCollector reads.
 */
package app.logging

import com.dravorix.utils.BaseApplication

class LogEmitter(private val message: String) {
    suspend fun send() {
        BaseApplication.logFlow.emit(message)
    }
}
