package com.zalralio.main.compose.ui.components

/**
 * A data class, so equality and copy are based on image.
 */
data class DTBannerItem(
    val image:Int
)
