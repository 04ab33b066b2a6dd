/*
 * Renders the body of a confirmation shown after an account has been deleted: a gradient card with
 * a centred message and a full-width OK button, with an icon image layered over the card's top
 * edge. A Box holds two children aligned to the top centre. The card is laid out first and the
 * icon Column second, so the icon is drawn on top of the card. The caller supplies two callbacks,
 * and the OK button invokes onConfirm and then onDismissRequest, so one tap both confirms and
 * closes.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalralio.main.R
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.UiHelpers

@Composable
internal fun CancelAccountSuccessContent(
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // TopCenter alignment applies to both children, and that is what centres the icon over the
    // card, because its own Column has no width modifier.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter,
    ) {
        // The card starts 40dp below the top so the icon drawn after it overlaps its upper edge.
        Column(
            modifier = Modifier
                .padding(top = 40.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorResource(id = R.color.color_FFEBFA),
                            white,
                        ),
                    ),
                    shape = RoundedCornerShape(22.dp),
                )
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Modifier order matters in the chain above. The 40dp top padding comes before
            // background, so that strip stays unpainted, while the 24dp padding comes after
            // background, so it is inner spacing on the painted card. The icon is 74dp tall and
            // starts at the Box's top, so 34dp of it (74 minus the 40dp offset) reaches into the
            // card. This spacer, on top of the 24dp inner padding, sits in that overlapped region
            // before the message.
            UiHelpers.addVerticalSpacer(height = 66f, modifier = Modifier)
            Text(
                text = stringResource(id = R.string.your_account_has_been_successfully_deleted),
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )
            UiHelpers.addVerticalSpacer(height = 32f, modifier = Modifier)
            // onConfirm runs before onDismissRequest, so whatever the confirm handler starts
            // happens before the dismiss request is issued.
            DTButton(
                text = R.string.ok,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                ),
                shape = RoundedCornerShape(100.dp),
                backgroundColor = socialBlue,
                contentColor = white,
                onClick = {
                    onConfirm()
                    onDismissRequest()
                },
            )
            // This gap adds to the card's 24dp inner padding, leaving 48dp between the button and
            // the card's bottom edge.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // The Column wraps its content, so the Box's TopCenter alignment puts the icon at the
        // horizontal centre and at the very top, 40dp above where the card background begins.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_cancel_acount_success),
                modifier = Modifier.size(width = 82.dp, height = 74.dp),
                contentDescription = "icon",
            )
        }
    }
}
