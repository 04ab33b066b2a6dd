/*
 * Holds one token string; @Keep keeps the class through code shrinking.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class  AuthBindEmailBean(
    val token: String
)
