/*
 * Shows a chat message's action popup: a grey rounded bar holding copy, reply and delete options,
 * with a small arrow on top. MsgSelectedPopup places the bar inside DTPopup, aligned to the top
 * end with the given offsets. MsgPopupOption draws each icon-over-label cell. A tap on an option
 * passes its MsgPopupOptionType to the single onClick callback, and the caller decides what
 * happens next, including whether to close the popup.
 */
package com.zalralio.main.compose.ui.page.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.ui.components.DTPopup
import com.zalralio.main.compose.ui.components.DTVerticalSpacer

/**
 * Draws one option cell, 69dp wide and as tall as its parent. Because the click modifier covers
 * that whole area, a tap anywhere in the cell counts, not just on the icon or text.
 */
@Composable
fun MsgPopupOption(painter: Painter, text: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(69.dp)
            .fillMaxHeight()
            .clickable(
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label text is reused as the content description, so accessibility services read out
        // the option's name.
        Icon(
            painter = painter,
            contentDescription = text,
            modifier = Modifier.size(24.dp),
            tint = black
        )
        // Puts a 2dp gap between the icon and its label.
        DTVerticalSpacer(2.dp)
        Text(
            text = text,
            color = black,
            fontSize = 12.sp,
            fontWeight = FontWeight.W500,
            lineHeight = 16.sp
        )
    }
}

/**
 * By default the popup is shifted 0dp horizontally and 8dp vertically. onDismiss is passed to
 * DTPopup unchanged.
 */
@Composable
fun MsgSelectedPopup(
    modifier: Modifier = Modifier,
    offsetX: Dp = 0.dp,
    offsetY: Dp = 8.dp,
    onDismiss: () -> Unit = {},
    onClick: (MsgPopupOptionType) -> Unit
) {
    // The arguments are passed by position, so they must stay in DTPopup's parameter order:
    // modifier, alignment, x offset, y offset, dismiss callback.
    DTPopup(
        modifier, Alignment.TopEnd, offsetX, offsetY, onDismiss
    ) {
        ConstraintLayout {
            // The bar is placed relative to the arrow, so the arrow's position also moves the bar.
            val (arrowRef, rowRef) = createRefs()
            //Image箭头
            Icon(
                painterResource(R.drawable.ic_msg_select_popup_top_arrow), null,
                modifier = Modifier.width(11.dp).height(8.dp).constrainAs(arrowRef) {
                    top.linkTo(parent.top)
                    // Keeps the arrow 30dp in from the popup's right edge, pointing up toward the
                    // anchor near that end.
                    end.linkTo(parent.end, margin = 30.dp)
                },
                tint = Color(0xFFD9D9D9)
            )
            //Row
            Row(
                modifier = Modifier.height(62.dp).clip(RoundedCornerShape(10.dp)).background(
                    color = Color(0xFFD9D9D9)
                ).constrainAs(rowRef) {
                    // The bar starts 5dp below the arrow's top, and the arrow is 8dp tall. So the
                    // bar covers the arrow's bottom 3dp, and since both are the same grey, the
                    // arrow looks joined to the bar.
                    top.linkTo(arrowRef.top, margin = 5.dp)
                    start.linkTo(parent.start)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The row's width comes from its children: three 69dp cells plus two 0.5dp
                // dividers make 208dp.
                MsgPopupOption(
                    painter = painterResource(R.drawable.ic_msg_copy),
                    text = stringResource(R.string.copy),
                    onClick = {
                        onClick.invoke(MsgPopupOptionType.Copy)
                    }
                )
                // fillMaxHeight stretches the divider across the row's full 62dp height.
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 0.5f.dp,
                    color = Color(0xFFC7C7C7)
                )
                MsgPopupOption(
                    painter = painterResource(R.drawable.ic_msg_reply),
                    text = stringResource(R.string.reply),
                    onClick = {
                        onClick.invoke(MsgPopupOptionType.Reply)
                    }
                )
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 0.5f.dp,
                    color = Color(0xFFC7C7C7)
                )
                MsgPopupOption(
                    painter = painterResource(R.drawable.ic_msg_del),
                    text = stringResource(R.string.Delete),
                    onClick = {
                        onClick.invoke(MsgPopupOptionType.Delete)
                    }
                )
            }
        }
    }
}
