/*
 * Holds one shared composable that draws the ic_top_bar_back drawable as a 30 dp image.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zalralio.main.R

/**
 * Shared composable lambda instances used by SVTopBar.
 */
internal object ComposableSingletonsSVTopBar {
    /**
     * With a null contentDescription, accessibility services announce nothing for this image, so
     * any spoken label must come from an enclosing element.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_top_bar_back),
            contentDescription = null,
            modifier = Modifier.size(30.dp),
        )
    }
}
