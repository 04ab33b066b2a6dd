package app.layout

import android.util.Log
import timber.log.Timber

/**
 * The app's logger. Messages go to Timber (a tree is planted only when BaseApplication.showLog).
 * The leading Int of the long forms is the caller's output flags; it is kept for the callers and
 * not read here. The tag defaults to "AppLogger".
 */
object AppLogger {
    fun log(msg: String) = print(Log.INFO, msg, null)
    fun log(flags: Int, msg: String, tag: String?) = print(Log.INFO, msg, tag)
    fun info(msg: String) = print(Log.INFO, msg, null)
    fun info(flags: Int, msg: String, tag: String?) = print(Log.INFO, msg, tag)
    fun d(msg: String) = print(Log.DEBUG, msg, null)
    fun d(flags: Int, msg: String, tag: String?) = print(Log.DEBUG, msg, tag)
    fun debug(msg: String) = print(Log.DEBUG, msg, null)
    fun debug(flags: Int, msg: String, tag: String?) = print(Log.DEBUG, msg, tag)
    fun f(flags: Int, msg: String, tag: String?) = print(Log.DEBUG, msg, tag)
    fun e(msg: String) = print(Log.ERROR, msg, null)
    fun e(flags: Int, msg: String, tag: String?) = print(Log.ERROR, msg, tag)
    fun error(msg: String) = print(Log.ERROR, msg, null)
    fun error(flags: Int, msg: String, tag: String?) = print(Log.ERROR, msg, tag)
    fun loge(msg: String) = print(Log.ERROR, msg, null)

    private fun print(priority: Int, msg: String, tag: String?) {
        Timber.tag(tag ?: "AppLogger").log(priority, msg)
    }
}
