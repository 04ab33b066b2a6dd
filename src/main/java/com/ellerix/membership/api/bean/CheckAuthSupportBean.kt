/*
 * Holds an optional list of provider names and reports whether facebook or google appears in it,
 * by exact string match.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckAuthSupportBean(val provider: List<String>?) {

    private fun isSupport(auth: String): Boolean {
        // An empty list returns false here; a null list skips the loop and also ends in false.
        if (provider != null && provider.isEmpty()) {
            return false
        }
        provider?.forEach {
            if (it == auth) {
                return true
            }
        }
        return false
    }

    fun isSupportFacebook(): Boolean {
        return isSupport("facebook")
    }

    fun isSupportGoogle(): Boolean {
        return isSupport("google")
    }
}
