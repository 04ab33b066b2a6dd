/*
 * Holds one shared composable that draws BasicLoading inside a 72 dp square, with the modifier
 * passed through UiHelpers.roundedBackground using radius 15 and a fixed color.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambda instances used by DTLoading.
 */
internal object ComposableSingletonsDTLoading {
    /**
     * The lambda is built once, when the object initializes, so every caller reuses this same
     * instance.
     */
    internal val lambda_1: @Composable () -> Unit = {
        BasicLoading(
            modifier = UiHelpers.roundedBackground(
                radius = 15,
                modifier = Modifier.size(72.dp),
                color = Color(0xFF4B4B51)
            )
        )
    }
}
