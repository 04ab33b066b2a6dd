/*
 * Reports analytics to Umeng and Firebase. init always pre-initializes Umeng and sets its log
 * switch, but calls the full UMConfigure.init only when privacy consent is given. onEvent writes
 * each event to the app log, sends it to Umeng, and mirrors it to Firebase Analytics with a Label
 * parameter holding the event name plus every map entry.
 */
package com.zalralio.main.utils

import android.content.Context

import app.layout.AppLogger
import com.zalralio.main.config.Constant
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object StatisticsUtil {

    fun init(context: Context, isSurePrivacy: Boolean, showLog: Boolean) {
        AppLogger.log(12, "埋点初始化：${isSurePrivacy}", "stat_logging")

        // 预初始化
        UMConfigure.preInit(context, Constant.umKey, "web")
        //log开关
        UMConfigure.setLogEnabled(showLog)

        if (isSurePrivacy) {
            UMConfigure.init(context, Constant.umKey, "web", UMConfigure.DEVICE_TYPE_PHONE, "")
        }
    }

    fun onEvent(context: Context, event: String, map: Map<String, String>? = null) {
        AppLogger.log(12, "埋点事件上报：${event} map:${map}", "stat_logging")

        // Only null takes the plain call; an empty map still goes through onEventObject.
        if (map == null) {
            MobclickAgent.onEvent(context, event)
        } else {//带参数
            MobclickAgent.onEventObject(context, event, map)
        }

        //同时上报到 Firebase Analytics
        Firebase.analytics.logEvent(event) {
            param("Label", event)

            if (map != null) {
                for (item in map) {
                    param(item.key, item.value)
                }
            }
        }
    }
}
