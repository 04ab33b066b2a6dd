/*
 * Renders a button's face as two layers in one Box: a background image stretched over the whole
 * slot, chosen by the enabled flag, and above it a centred column with a single-line auto-sized
 * label plus an optional sub-label. Every input is a constructor value, so a caller builds a new
 * object to change state or text.
 */
package com.zalralio.main.compose.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class DTButtonContent3(
    private val enable: Boolean,
    private val bg: SelectableDrawable,
    private val textStyle: TextStyle,
    private val text: String,
    private val subText: String
) {
    /**
     * A member extension on RowScope, so it can only be called where this object and a RowScope
     * are both receivers, for example inside a Row's content via with(instance).
     */
    @Composable
    operator fun RowScope.invoke() = Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box paints children in order, so this image lies under the column. FillBounds stretches
        // it without keeping its aspect ratio, and the null description keeps it out of
        // accessibility.
        Image(
            painter = painterResource(if (enable) bg.enableDrawable else bg.disableDrawable),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
                modifier = Modifier
                        .fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label's size limit comes from textStyle's own fontSize, so that style sets both
            // its look and its largest size.
            AutoSizeText(
                    text = text,
                    maxLines = 1,
                    style = textStyle,
                    autoSize = DTButtonDefaults.autoSize(maxFontSize = textStyle.fontSize)
            )
            // An empty sub-label emits nothing, which leaves the main label alone at the vertical
            // centre.
            if(subText.isNotEmpty()) {
                Text(
                        text = subText,
                        color = MaterialTheme.colorScheme.onSecondary,
                        fontWeight = FontWeight.W400,
                        fontSize = 14.sp
                )
            }
        }
    }
}
