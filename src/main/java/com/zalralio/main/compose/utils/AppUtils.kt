/*
 * Reads the app's version name from the package manager and compares dotted version strings
 * segment by segment.
 */
package com.zalralio.main.compose.utils

import android.content.Context

object AppUtils {

    @JvmStatic
    fun getVersion(context: Context): String {
        val i = context.packageManager.getPackageInfo(context.packageName, 0)
        // An absent version name comes back as an empty string.
        return i?.versionName ?: ""
    }

    /**
     * Missing segments count as "0"; number pairs compare as integers, anything else as text. For
     * example, "1.10" vs "1.9" is positive, and "1.0" vs "1" is 0.
     */
    fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i) ?: "0"
            val y = pb.getOrNull(i) ?: "0"
            val nx = x.toIntOrNull()
            val ny = y.toIntOrNull()
            val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }
}
