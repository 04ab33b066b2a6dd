/*
 * Serializable account-binding record; account defaults to an empty string when it is missing from
 * the input, and every other field is required.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class BindAccountBean(
    val avatar: String,
    val thirdEmail: String,
    val account: String = "",
    val displayName: String,
    val provider: String,
    val state: String
)
