/*
 * Passes each message from the shared log flow to LogFileEmitter for writing.
 */
package app.logging

import com.dravorix.utils.BaseApplication

object LogCollector {
    /**
     * 将日志流中的消息写入日志文件
     */
    suspend fun collect() {
        BaseApplication.logFlow.collect(LogFileEmitter)
    }
}
