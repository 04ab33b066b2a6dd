/*
 * Base activity for Compose screens that applies the language stored in UserManager and keeps its
 * own cached Resources. attachBaseContext wraps the context with that locale, and getResources
 * lazily builds and caches Resources from a configuration context. An orientation observer
 * rebuilds that cache when the application-wide callback reports a new orientation. onCreate
 * registers the callback and renders the subclass's ComposeContent inside DTTheme, and onDestroy
 * unregisters it.
 */
package com.zalralio.main.activity

import app.layout.AppLogger
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import support.SystemBars
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.theme.DTTheme
import com.zalralio.main.utils.ContextUtil
import kotlin.properties.Delegates

abstract class BaseComposeActivity : FragmentActivity() {
    var customResources : Resources? = null
    /**
     * Starts at -1, which matches no orientation Configuration reports, so the first reported
     * value always triggers a rebuild; repeated identical values leave the cache alone.
     */
    private var currentOrientation by Delegates.observable(-1) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            AppLogger.log(this.resources.toString())
            customResources = createConfigurationContext(resources.configuration).resources
        }
    }

    /**
     * Registered on the application rather than the activity, so it hears every app-wide
     * configuration change; onLowMemory does nothing.
     */
    private val callback = object :ComponentCallbacks{
        override fun onConfigurationChanged(newConfig: Configuration) {
            currentOrientation = newConfig.orientation
        }

        override fun onLowMemory() {

        }

    }

    abstract  @Composable
    fun ComposeContent()

    /**
     * The locale is wrapped in before super runs, so every later resource lookup from this context
     * uses the stored language.
     */
    override fun attachBaseContext(newBase: Context) {
        val supportedLanguage = UserManager.language
        (ContextUtil.attachBaseContext(newBase, supportedLanguage.locale)).let {
            super.attachBaseContext(it)
        }
        AppLogger.log(0, "attachBaseContext:" + supportedLanguage, "lang")
    }

    /**
     * The first call builds and caches Resources from the current configuration; later calls
     * return that cache until the orientation observer replaces it.
     */
    override fun getResources(): Resources {
        return customResources?:run {
            super.getResources().also {  AppLogger.log(it.toString()) }.run {
                configuration.run {
                   createConfigurationContext(this).resources!!.also {
                        customResources = it
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy; without it the application would keep holding
        // this activity through the callback.
        application.registerComponentCallbacks(callback)
        enableEdgeToEdge()
        SystemBars.configure(this) { enabled = false }
        //Jetpack Compose
        setContent {
           DTTheme {
                ComposeContent()
           }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        application.unregisterComponentCallbacks(callback)
    }

}
