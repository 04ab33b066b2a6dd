package com.zalralio.main.compose.ui.components

/**
 * A data class, so equality and copy are based on drawable.
 */
data class DTBannerItem(
    val drawable: Int
)
