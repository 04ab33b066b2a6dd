package com.zalralio.main.compose.utils

import android.content.Context

object AppUtils {

    @JvmStatic
    fun getVersion(context: Context): String {
        val i = context.packageManager.getPackageInfo(context.packageName, 0)
        // An empty string is returned when versionName is null.
        return i?.versionName ?: ""
    }
}
