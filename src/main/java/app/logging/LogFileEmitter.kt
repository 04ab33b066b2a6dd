package app.logging

import app.format.DateUtils
import j2.j
import java.io.File

/**
 * 日志文件收集器
 */
object LogFileEmitter : j<String> {
    override suspend fun emit(value: String) {
        // The file name carries the date and hour, so messages are split into one file per hour.
        val f = File(ApplicationHolder.application.getExternalFilesDir("logs"), "/${DateUtils.format("yyyy-MM-dd HH")}.txt")
        if (!f.exists()) {
            f.parentFile?.mkdirs()
            f.createNewFile()
        }
        f.appendText(value)
    }
}
