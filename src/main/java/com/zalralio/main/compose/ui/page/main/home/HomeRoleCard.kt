/*
 * Draws a fixed-height clickable card for one AIRole, with the avatar image filling it and a
 * bottom gradient, a message-count tag and two text blocks laid over it by ConstraintLayout.
 * Children are drawn in the order they are declared, so the image is the bottom layer. The
 * description is anchored to the card's bottom edge and the name to the description's top, so the
 * texts stack upward from the bottom. The tag's icon and colours come from the caller.
 */
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import com.zalralio.main.compose.theme.Black
import com.zalralio.main.compose.theme.Black63
import com.zalralio.main.compose.theme.Transparent
import com.zalralio.main.compose.ui.components.DTBlurTag
import com.zalralio.main.db.table.AIRole
import com.zalralio.main.ext.imageRequest
import com.zalralio.main.utils.formatNumber

@Composable
fun HomeRoleCard(
    roleUIInfo: AIRole,
    tagIcon: Painter,
    tagIconColor: Color,
    tagColor: Color,
    onClick: () -> Unit,
) {
    // Padding comes before clickable, so the 10.dp margin is outside the tappable area, and the
    // content area is 201.dp tall.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(221.dp)
            .padding(10.dp)
            .clickable(onClick = onClick),
    ) {
        // Each reference is used once in a constrainAs below; the image takes none because
        // fillMaxSize places it.
        val (nameT, descT, actions, actionsBg) = createRefs()
        // Crop scales the avatar to cover the whole area without distorting it, trimming any
        // overflow.
        AsyncImage(
            model = roleUIInfo.getAvatar().imageRequest(LocalContext.current),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Gradient scrim behind the texts at the bottom
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(77.dp)
            .background(
                Brush.verticalGradient(
                    listOf(
                        Transparent,
                        Black63,
                        Black
                    )
                )
            )
            .constrainAs(actionsBg) {
                // Only the bottom is linked; fillMaxWidth spans the width, and the 77.dp height
                // covers the text area.
                bottom.linkTo(parent.bottom)
            })

        // Clip comes before background, so tagColor is painted only inside the pill shape, since a
        // 50 percent corner rounds the full height.
        DTBlurTag(
            icon = tagIcon,
            text = formatNumber(roleUIInfo.messageCount),
            tint = tagIconColor,
            modifier = Modifier
                .height(22.dp)
                .clip(RoundedCornerShape(50))
                .background(tagColor)
                .constrainAs(actions) {
                    // Pins the tag 6.dp from the top and end edges, away from the texts at the
                    // bottom.
                    top.linkTo(parent.top, 6.dp)
                    end.linkTo(parent.end, 6.dp)
                }
        )
        Text(
            text = roleUIInfo.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.headlineLarge.copy(
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                lineHeight = 14.sp
            ),
            modifier = Modifier
                .constrainAs(nameT) {
                    start.linkTo(parent.start, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                    // A two-line description pushes the name up, keeping a 1.dp gap.
                    bottom.linkTo(descT.top, margin = 1.dp)
                    // The width stays between the 10.dp margins, so long names are cut off with an
                    // ellipsis instead of growing past the card.
                    width = Dimension.fillToConstraints
                }
        )
        Text(
            text = roleUIInfo.description,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelSmall.copy(
                color = MaterialTheme.colorScheme.onSecondaryContainer,
            ),
            modifier = Modifier
                .constrainAs(descT) {
                    width = Dimension.fillToConstraints
                    start.linkTo(parent.start, margin = 10.dp)
                    end.linkTo(parent.end, margin = 10.dp)
                    // Anchors the whole text stack 8.dp above the card's bottom edge.
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                }
        )
    }
}
