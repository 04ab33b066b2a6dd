/*
 * Renders a one-item popup with a Delete action for a chat message, built on DTPopup with
 * top-start alignment and a 4dp vertical offset. Tapping the row calls onClick only and never
 * calls onDismiss itself, so the caller decides whether the popup closes after the delete.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.theme.white90
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTPopup

/**
 * onDismiss defaults to a no-op, so a caller that omits it gets no notice when DTPopup invokes the
 * dismiss callback.
 */
@Composable
fun DeletePopup(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onClick: () -> Unit,
) {
    DTPopup(
        modifier = modifier,
        alignment = Alignment.TopStart,
        offsetY = 4.dp,
        onDismiss = onDismiss
    ) {
        // clip comes before clickable and background, so both the press indication and the white
        // fill are cut to the 10dp rounded corners.
        Row(
            modifier = Modifier
                .width(142.dp)
                .height(44.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable(onClick = onClick)
                .background(white90),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 12dp leading gap, 24dp icon and 6dp gap use 42dp of the fixed 142dp width,
            // leaving 100dp for the label.
            DTHorizontalSpacer(12.dp)
            Icon(
                painter = painterResource(R.drawable.ic_msg_del),
                contentDescription = stringResource(R.string.Delete),
                modifier = Modifier.size(24.dp),
                tint = black
            )
            DTHorizontalSpacer(6.dp)
            Text(
                text = stringResource(R.string.Delete),
                color = black,
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                lineHeight = 20.sp
            )
        }
    }
}
