package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Full-screen page frame: the background, the content on top of it, and the loading dialog while
 * loading is true. background may be a drawable resource id (drawn cropped to fill the page), a
 * Brush or a Color; null draws nothing. onDismiss is called when the loading dialog is dismissed by
 * back or an outside tap.
 */
@Composable
fun DTPage(
    modifier: Modifier = Modifier,
    background: Any? = null,
    loading: Boolean = false,
    onDismiss: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val backgroundModifier = when (background) {
        is Brush -> Modifier.background(background)
        is Color -> Modifier.background(background)
        else -> Modifier
    }
    Box(modifier = modifier.fillMaxSize().then(backgroundModifier), contentAlignment = Alignment.TopStart) {
        if (background is Int) {
            Image(
                painter = painterResource(background),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        content()
    }
    DTLoading(visible = loading, onDismissRequest = onDismiss)
}
