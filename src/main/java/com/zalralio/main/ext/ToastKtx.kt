package com.zalralio.main.ext

import android.widget.Toast

import com.zalralio.main.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun showToast(msg: String) {
    Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
}

/** showToast(this), for the callers that write it on the message. */
@JvmName("showToastOf")
fun String.showToast() = showToast(this)

/**
 * Switches to Main because a Toast needs a Looper thread. showToast itself never switches.
 */
suspend fun showToastSuspend(msg: String) =
    withContext(Dispatchers.Main) { showToast(msg) }
