/*
 * Appends each collected value's toString() to a text file in the external logs directory, named
 * with the yyyy-MM-dd HH pattern, creating the file and its folders first when absent.
 */
package app.logging

import app.format.DateUtils
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

/**
 * 日志文件收集器
 */
object LogFileEmitter : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val f = File(ApplicationHolder.getApplication().getExternalFilesDir("logs"), "/${DateUtils.format("yyyy-MM-dd HH")}.txt")
        if (!f.exists()) {
            f.parentFile?.mkdirs()
            f.createNewFile()
        }
        f.appendText(value.toString())
    }
}
