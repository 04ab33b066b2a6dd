/*
 * Provides format checks for an email and an account password; checkAccountPassword applies the
 * empty, length-and-space and PASSWORD_REGEX checks in that order and fails at the first.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.text.TextUtils
import com.zalralio.main.config.EMAIL_REGEX
import com.zalralio.main.config.PASSWORD_REGEX

private fun isPwdFormat(pwd: CharSequence): Boolean {
    // Accepts 6 to 16 characters with no space anywhere, so a 10-character value containing one
    // space fails.
    return pwd.length in 6..16 && !pwd.contains(" ")
}
fun isPwdContainSpecial(pwd: CharSequence): Boolean {
    return PASSWORD_REGEX.matches(pwd)
}

fun isEmailFormat(email: String): Boolean {
    return if (TextUtils.isEmpty(email)) {
        false
    } else EMAIL_REGEX.matches(email)
}
fun checkEmail(email: String): Boolean {
    if (email.isEmpty()) {
        return false
    }
    if (!isEmailFormat(email)) {
        return false
    }
    return true
}
fun checkAccountPassword(pwd: String): Boolean {
    if (pwd.isEmpty()) {
        return false
    }
    if (!isPwdFormat(pwd)) {
        return false
    }
    if (!isPwdContainSpecial(pwd)) {
        return false
    }
    return true
}
