/*
 * Holds nine shared composable lambdas, all with empty bodies, each typed with a RowScope
 * receiver, a ColumnScope receiver or no receiver.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Shared composable lambda instances used by DTTextField.
 */
internal object ComposableSingletonsDTTextField {
    /**
     * Calling any of these emits no UI. The receiver scope only decides which function type, and
     * so which parameter, the lambda can be passed as.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {}

    internal val lambda_3: @Composable RowScope.() -> Unit = {}

    internal val lambda_4: @Composable RowScope.() -> Unit = {}

    internal val lambda_5: @Composable () -> Unit = {}

    internal val lambda_6: @Composable RowScope.() -> Unit = {}

    internal val lambda_7: @Composable ColumnScope.() -> Unit = {}

    internal val lambda_8: @Composable () -> Unit = {}

    internal val lambda_9: @Composable ColumnScope.() -> Unit = {}
}
