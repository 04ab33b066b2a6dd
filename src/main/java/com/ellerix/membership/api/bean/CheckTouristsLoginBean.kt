/*
 * Carries three strings: a token, a software login code and an email.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckTouristsLoginBean(
    val token: String,
    val software_login_code: String,
    val email: String
)
