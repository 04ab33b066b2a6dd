/*
 * Draws a small inline tag: a 10.dp icon tinted with the caller's colour, followed by a 10.sp
 * label. The label always uses the theme's onPrimary colour, whatever tint is passed. Horizontal
 * gaps of 6, 2 and 6 dp are built from DTHorizontalSpacer calls.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * blur tag component
 */
@Composable
fun DTBlurTag(
    icon: Painter,
    text: String,
    tint: Color,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes on the Row itself, so any size, background or clip it sets frames
    // the whole tag.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row's own padding comes from these explicit leading and trailing calls; the Row adds
        // none.
        DTHorizontalSpacer(6.dp)
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text. Only the icon takes tint.
        Icon(painter = icon, contentDescription = null, modifier = Modifier.size(10.dp), tint = tint)
        DTHorizontalSpacer(2.dp)
        // The style starts from headlineLarge, but its size and line height are replaced, giving a
        // 10.sp font on a 13.sp line.
        Text(
            text = text, style = MaterialTheme.typography.headlineLarge.copy(
                color = MaterialTheme.colorScheme.onPrimary, fontSize = 10.sp, lineHeight = 13.sp
            )
        )
        // This is the same 6.dp as the leading call, so both ends of the tag match.
        DTHorizontalSpacer(6.dp)
    }
}
