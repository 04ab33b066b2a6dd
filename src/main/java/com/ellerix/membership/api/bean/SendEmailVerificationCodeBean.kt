/*
 * Holds a single data string, and @Keep keeps the class from being shrunk away.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class SendEmailVerificationCodeBean(
    val data: String
)
