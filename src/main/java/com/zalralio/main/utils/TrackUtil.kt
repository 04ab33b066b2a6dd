/*
 * Builds and starts a tracking client on a background IO coroutine, pointed at a fixed host and
 * product key. A new client is built on each call, and the coroutine scope is created lazily on
 * first use.
 */
package com.zalralio.main.utils

import android.content.Context
import com.zalralio.main.config.TimberUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import track.TrackClient

object TrackUtil {
    private const val TAG = "TrackUtil"

    private val scope by lazy { MainScope() }

    fun initTrack(context: Context) {
        //此处异步调用初始化方法
        scope.launch(Dispatchers.IO) {
            try {
                TrackClient(context).apply {
                    host = "https://account-api.chat-app.example/"
                    productKey = "YOUR_PRODUCT_KEY"
                    // Both callbacks ignore the integer code and only log the message text.
                    trackEventCallback = { _: Int, msg: String -> TimberUtil.d(TAG, "msg = $msg") }
                    trackCallback = { _: Int, msg: String -> TimberUtil.d(TAG, "msg = $msg") }
                    start()
                }
            } catch (e: Exception) {
                // Failures while building or starting the client are only printed, so the caller
                // gets no signal.
                e.printStackTrace()
            }
        }
    }
}
