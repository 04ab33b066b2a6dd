/*
 * Wraps a single string field named data, and @Keep retains it.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckAccountPasswordBean (
    val data: String
)
