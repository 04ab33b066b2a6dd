/*
 * Stand-in for the download listener of the outside in-app APK updater library (obfuscated as
 * r1.a_2; no registry serves it). MainActivity implements it to follow a download.
 */
package r1

import java.io.File

interface a_2 {
    fun start()
    fun downloading(max: Int, progress: Int)
    fun done(apk: File)
    fun cancel()
    fun error(e: Throwable)
}
