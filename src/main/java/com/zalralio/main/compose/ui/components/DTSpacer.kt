package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Empty gap of the given height, for columns. */
@Composable
fun DTVerticalSpacer(space: Dp) {
    Spacer(modifier = Modifier.height(space))
}

/** Empty gap of the given width, for rows. */
@Composable
fun DTHorizontalSpacer(space: Dp) {
    Spacer(modifier = Modifier.width(space))
}
