/*
 * Draws a section header for a list of roles on the home page. A bold title with a small icon
 * beside it sits above a smaller subtitle. Every part is full-width and aligned to the start edge.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.compose.ui.components.DTHorizontalSpacer

@Composable
fun HomeRoleListTitle(title: String, subtitle: String, icon: Painter) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The title uses the theme's onPrimary colour at 18sp and weight 700, so it stands out
            // over the lighter subtitle.
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
            )

            // Adds a fixed 8dp gap so the icon never touches the end of the title, however long
            // the title is.
            DTHorizontalSpacer(space = 8.dp)

            // The icon is decorative: a null contentDescription makes accessibility services skip
            // it, and it is fixed at 24dp whatever the painter's own size.
            Image(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
            )
        }

        // Sits under the whole row rather than beside it, because it is the Column's second child.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
        )
    }
}
