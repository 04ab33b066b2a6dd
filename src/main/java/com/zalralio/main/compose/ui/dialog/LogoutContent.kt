/*
 * Renders the body of a log-out confirmation: a white rounded card with a centred question and a
 * row of two fixed-size buttons. Neither button holds or changes any state here; each only
 * forwards to the caller's callbacks. Yes calls onConfirm and then onDismissRequest, while Cancel
 * calls onDismissRequest alone, so onConfirm fires only from the Yes button.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
internal fun LogoutContent(
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    // No inner padding is applied to the card. Horizontal insets come from the text's own 16dp
    // padding and the row's even spacing, and vertical insets come from the spacers.
    Column(
        modifier = Modifier
            .background(
                color = white,
                shape = RoundedCornerShape(22.dp),
            )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same 32f spacer appears below the question, so the question sits between two equal
        // gaps.
        UiHelpers.addVerticalSpacer(height = 32f, modifier = Modifier)
        Text(
            text = stringResource(id = R.string.are_you_sure_you_want_to_log_out),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = black,
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                textAlign = TextAlign.Center,
            ),
        )
        UiHelpers.addVerticalSpacer(height = 32f, modifier = Modifier)
        // SpaceEvenly splits the leftover width into three equal gaps. On a 360dp-wide card the
        // two 120dp buttons leave 120dp, which gives 40dp before, between and after them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // This is the outlined style: a 2dp socialBlue border with socialBlue text. No
            // backgroundColor is passed, so the fill is whatever DTButton uses by default. The
            // confirm callback runs first, then the dismiss request.
            DTButton(
                text = R.string.yes,
                modifier = Modifier.size(width = 120.dp, height = 42.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                ),
                shape = RoundedCornerShape(100.dp),
                contentColor = socialBlue,
                border = BorderStroke(width = 2.dp, socialBlue),
                onClick = {
                    onConfirm()
                    onDismissRequest()
                },
            )
            // Filled socialBlue with white text. It skips onConfirm, so cancelling only asks the
            // caller to close the dialog.
            DTButton(
                text = R.string.cancel,
                modifier = Modifier.size(width = 120.dp, height = 42.dp),
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W600,
                ),
                shape = RoundedCornerShape(100.dp),
                backgroundColor = socialBlue,
                contentColor = white,
                onClick = {
                    onDismissRequest()
                },
            )
        }
        // This is the only space below the buttons, because the Column has no padding of its own.
        Spacer(modifier = Modifier.height(24.dp))
    }
}
