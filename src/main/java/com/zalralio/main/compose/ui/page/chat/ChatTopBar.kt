/*
 * Draws a chat header below the status bar as one ConstraintLayout. It holds a back button on the
 * left, a centered title column, and a favorites and report button pair on the right. The caller
 * owns all state: it passes the name, an optional status line and the favorite flag, and gets
 * clicks back through three callbacks. The right-hand pair is chained, with favorites anchored to
 * the report button rather than to the parent.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zalralio.main.R
import com.zalralio.main.compose.theme.white70
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

@Composable
fun ChatTopBar(
    name: String,
    approvalStatusText: String?,
    isFavorites: Boolean,
    onBackClick: () -> Unit,
    onFavoritesClick: () -> Unit,
    onReportClick: () -> Unit
) {
    // statusBarsPadding comes before height, so the 62dp is the content area under the inset and
    // the total height is the inset plus 62dp.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(62.dp)
    ) {
        // Every child that calls constrainAs needs its own reference, so there is one per child.
        val (
            backRef,
            titleRef,
            favoritesRef,
            reportRef,
            divider,
        ) = createRefs()

        Image(
            painter = painterResource(R.drawable.ic_back2),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(backRef) {
                    // The back button sits 16dp from the start edge, mirroring the report button's
                    // 16dp from the end.
                    start.linkTo(parent.start, 16.dp)
                    centerVerticallyTo(parent)
                }
                .clip(CircleShape)
                .clickable(onClick = onBackClick)
        )
        // The 110dp side padding keeps the title clear of the icons. On the right, 36 + 10 + 36 +
        // 16 = 98dp is covered, leaving 12dp; on the left, 16 + 36 = 52dp. fillMaxSize gives the
        // column the full bar height so Arrangement.Center can center one or two lines vertically.
        Column(
            modifier = Modifier
                .padding(horizontal = 110.dp)
                .fillMaxSize()
                .constrainAs(titleRef) {
                    centerHorizontallyTo(
                        parent
                    )
                    centerVerticallyTo(
                        parent
                    )
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // lineHeight equal to the 16sp font size keeps the line compact, and a single line
            // with ellipsis truncates long names instead of wrapping.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = name,
                style = MaterialTheme.typography.headlineLarge.copy(
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // When the status is null, neither the spacer nor the second line is emitted, so the
            // name alone is centered; otherwise a value such as "Pending" is shown as "(Pending)".
            approvalStatusText?.let {
                DTVerticalSpacer(4.dp)
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = "($it)",
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = white70,
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center
                    )
                )
            }

        }
        Image(
            painter = painterResource(
                if (isFavorites) {
                    R.drawable.ic_collected
                } else {
                    R.drawable.ic_uncollected
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(favoritesRef) {
                    // The favorites end is tied to the report button's start with a 10dp gap, so
                    // moving the report button moves both.
                    end.linkTo(
                        anchor = reportRef.start,
                        margin = 10.dp
                    )
                    centerVerticallyTo(parent)
                }
                .clip(CircleShape)
                .clickable(onClick = onFavoritesClick)
        )

        Image(
            painter = painterResource(R.drawable.ic_report),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .constrainAs(reportRef) {
                    end.linkTo(parent.end, 16.dp)
                    centerVerticallyTo(parent)
                }
                .clip(CircleShape)
                .clickable(onClick = onReportClick)
        )

        // 分割线
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(divider) {
                    // Only the bottom is linked, so the divider rests on the bar's bottom edge,
                    // and fillMaxWidth stretches it across the width.
                    bottom.linkTo(parent.bottom)
                },
            thickness = 0.5.dp,
            color = Color(0xFF323436)
        )
    }
}
