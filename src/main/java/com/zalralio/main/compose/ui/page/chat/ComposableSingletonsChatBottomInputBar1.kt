/*
 * Holds a composable lambda, run in an animated-visibility scope, that draws the chat input bar
 * background image with FillBounds so it stretches over its whole box without keeping its aspect
 * ratio, and without a content description.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.zalralio.main.R

internal val ChatBottomInputBarLambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        modifier =
            Modifier.fillMaxSize(),
        contentDescription = null,
        contentScale =
            ContentScale.FillBounds,
        painter =
            painterResource(
                R.drawable.bg_chat_input_bar
            ),
    )
}
