/*
 * Plain data holder pairing a numeric identifier with a display name.
 */
package com.zalralio.main.bean

data class LanguageBean(
    val id: Int,
    val name: String
)
