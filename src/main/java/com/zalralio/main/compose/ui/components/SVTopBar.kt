/*
 * Draws a 56dp-high bar with a back-arrow button at the start and an optional centred title. Both
 * children sit in one Box and overlap, and the title's 62dp horizontal padding keeps its text
 * clear of the button. The button takes 7dp of start padding plus 48dp, or 55dp, so the text
 * starts 7dp past it. Tapping the arrow only calls onBack, and the bar keeps no navigation state
 * of its own.
 */
package com.zalralio.main.compose.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zalralio.main.R

@Composable
fun SVTopBar(@StringRes titleId: Int? = null, onBack: () -> Unit) {
    // The button is a 48dp touch area, and the arrow icon inside it is drawn at 24dp.
    val size = 48.dp
    val iconSize = 24.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 7.dp)
                .size(size),
            content = {
                Icon(
                    painter = painterResource(
                        id = R.drawable.ic_arrow_left
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize)
                )
            }
        )

        // When titleId is null, an empty Text is laid out instead of being skipped, so no resource
        // lookup happens and the button stays where it is.
        Text(
            text = if (titleId != null) {
                stringResource(id = titleId)
            } else {
                ""
            },
            modifier = Modifier
                .padding(horizontal = 62.dp)
                .fillMaxWidth()
                .align(Alignment.Center),
            style = MaterialTheme.typography.headlineMedium.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center
            )
        )
    }
}
