/*
 * Builds and caches a Context whose resources follow the user's chosen language. getContext
 * compares a stored locale with the system default and either reuses the cached context or
 * rebuilds it through updateResources. A rebuild also changes the process-wide default LocaleList
 * and the app Resources configuration as side effects.
 */
package com.zalralio.main.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.LocaleList
import com.zalralio.main.App
import com.zalralio.main.bean.UserManager
import java.util.Locale

@SuppressLint("StaticFieldLeak")
object ContextUtil {

    private var mCacheContext: Context? = null
    private var nowLocal: Locale? = null

    /**
     * Applies the locale in three places: the process default LocaleList, the passed context's own
     * Resources through updateConfiguration, and a new context from createConfigurationContext.
     * Only that new context is returned.
     */
    private fun updateResources(context: Context, local: Locale): Context {
        val mContext = context
        val resources: Resources = mContext.resources
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        val localeList = LocaleList.forLanguageTags(local.toLanguageTag())
        // This is process-wide, so every later Locale.getDefault or LocaleList.getDefault call in
        // the app sees this locale.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        configuration.locale = local
        configuration.setLocale(local)
        val configContext = mContext.createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, displayMetrics)
        return configContext
    }

    fun attachBaseContext(context: Context, locale: Locale): Context {
        return updateResources(context, locale)
    }

    /**
     * 需要时进行切换，不需要就不切换
     */
fun getContext(): Context {
    // The language is read from UserManager on every call, so a changed user setting takes effect
    // on the next rebuild.
    val language = UserManager.language

    if (nowLocal == Locale.getDefault()) { // 判断是否和初始创建时的一样，一样的话不需要切换
        if (mCacheContext == null) {
            mCacheContext = attachBaseContext(App.instance, language.locale)
        }
        return mCacheContext!!
    } else {
        mCacheContext = attachBaseContext(App.instance, language.locale)
        return mCacheContext!!
    }
}
}
