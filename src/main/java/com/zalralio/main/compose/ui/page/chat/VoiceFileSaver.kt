/*
 * Holds one file name and byte array and writes them to disk when invoked; each call overwrites
 * any existing file with that name.
 */
package com.zalralio.main.compose.ui.page.chat

import app.layout.AppLogger
import com.zalralio.main.App
import okio.Path.Companion.toPath
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class VoiceFileSaver (private val fileName: String, private val byteArray: ByteArray) {

    /**
     * 保存音频数据到应用程序的files/voice目录下
     * @return 保存成功返回文件路径，失败返回null
     */
    operator fun invoke(): String? {
        val path = (App.instance.filesDir.path + "/voice").toPath(false)
        val dir = path.toFile()
        // If creation fails, opening the stream throws FileNotFoundException, an IOException, so
        // the catch returns null.
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        return try {
            // use closes the stream even if write throws.
            FileOutputStream(file).use { fos ->
                fos.write(byteArray)
                fos.flush()
            }
            AppLogger.debug(14,"文件保存成功: ${file.absolutePath}", null)
            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
