/*
 * Holds a single url string, and @Keep keeps its name for reflective parsing.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class UserAvatarBean(
    val url: String
)
