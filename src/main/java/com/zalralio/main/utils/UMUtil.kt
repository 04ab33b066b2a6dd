/*
 * Thin wrappers that forward an event name, optionally with string key-value attributes, to the
 * Umeng MobclickAgent analytics API.
 */
package com.zalralio.main.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

object UMUtil {

    fun onEvent(context: Context, event: String) {
        MobclickAgent.onEvent(context, event)
    }

    fun onEvent(context: Context, event: String, map: MutableMap<String, String>) {
        MobclickAgent.onEvent(context, event, map)
    }
}
