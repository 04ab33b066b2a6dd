/*
 * Holds guest info as one string; @Keep keeps its names through shrinking.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
internal data class GuestInfoEncryptBean(
    val info: String
)
