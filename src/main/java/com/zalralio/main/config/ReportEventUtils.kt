/*
 * Sends named analytics events to both the Umeng agent and Firebase Analytics, with or without
 * string parameters. The plain onEvent variants report at once when called. The Composable OnEvent
 * variants wrap the same calls in SideEffect. Every path catches failures and prints the stack
 * trace instead of passing them to the caller.
 */
package com.zalralio.main.config

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import com.zalralio.main.App
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.umeng.analytics.MobclickAgent

object ReportEventUtils {
    @Composable
    fun OnEvent(event: String) {
        // SideEffect runs after every successful composition, so the event is logged again on each
        // recomposition of the caller, not just once.
        SideEffect {
            try {
                MobclickAgent.onEvent(App.instance, event)
                Firebase.analytics.logEvent(event, null)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }


    }

    fun onEvent(event: String) {
        try {
            MobclickAgent.onEvent(App.instance, event)
            Firebase.analytics.logEvent(event, null)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

    }


    /**
     * Unlike the variants without parameters, this catches only Exception, so an Error thrown
     * while reporting still propagates.
     */
    fun onEvent(event: String, map: Map<String, String>) {
        try {
            MobclickAgent.onEvent(App.instance, event, map)

            // Firebase takes parameters as a Bundle, so each entry is copied in as a string; an
            // empty map gives an empty Bundle.
            val bundle = Bundle()
            map.forEach { k, v ->
                bundle.putString(k, v)
            }
            Firebase.analytics.logEvent(event, bundle)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /** One sub-action of an event: subAction1 is the key and subAction2 its value, as in onEvent(event, map). */
    fun reportEvent(eventName: String, subAction1: String, subAction2: String) =
        onEvent(eventName, mapOf(subAction1 to subAction2))

    @Composable
    fun OnEvent(event: String, map: Map<String, String>) {

        SideEffect {

            try {
                MobclickAgent.onEvent(App.instance, event, map)

                val bundle = Bundle()
                map.forEach { k, v ->
                    bundle.putString(k, v)
                }
                Firebase.analytics.logEvent(event, bundle)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
