/*
 * Keeps three shared composable slots: two draw nothing, and one draws a Material 3 horizontal
 * divider.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances used by DTTabRow.
 */
internal object ComposableSingletonsDTTabRow {
    /**
     * Takes the tab position list but ignores it, so nothing is drawn.
     */
    internal val lambda_1: @Composable (List<DTTabPosition>) -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable () -> Unit = { HorizontalDivider() }
}
