/*
 * Logs each uncaught exception with thread name, id and stack trace, then passes it on to the
 * earlier handler when one was given.
 */
package app.logging

import app.layout.AppLogger

class CrashLogHandler(@JvmField val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        AppLogger.e(12, "线程 ${t.name}(${t.id}) 发生崩溃：${e.stackTraceToString()}", "clash_logging")
        defaultHandler?.uncaughtException(t, e)
    }
}
