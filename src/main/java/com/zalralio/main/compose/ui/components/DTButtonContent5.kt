/*
 * Composes a button body from a full-size background drawable, whose enabled or disabled variant
 * is picked by one flag, with a text column drawn over it and centred both ways. The column holds
 * a main label fitted to one line and, when present, a 14sp sub-label in the theme's onSecondary
 * colour.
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

class DTButtonContent5(
    private val enable: Boolean,
    private val bg: SelectableDrawable,
    private val textStyle: TextStyle,
    private val text: String,
    private val subText: String
) {
    /**
     * Declared as an extension on RowScope inside the class, so calling it needs this instance in
     * scope as well as a Row's receiver.
     */
    @Composable
    operator fun RowScope.invoke() = Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Listed before the column, so it is drawn beneath the text. FillBounds scales it to the
        // exact box size and distorts it if the proportions differ.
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
            AutoSizeText(
                text = text,
                maxLines = 1,
                style = textStyle,
                autoSize = DTButtonDefaults.autoSize(maxFontSize = textStyle.fontSize)
            )
            // With an empty subText only the main label remains, and Arrangement.Center centres it
            // by itself.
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
