/*
 * Shows a modal dialog with a centered prompt from the request_notify string and two pill-shaped
 * buttons, "yes" and "cancel", but only while visible is true. The caller owns the visibility
 * state, so closing the dialog means the caller must set visible to false when onDismissRequest
 * runs. Confirming calls onConfirm and then onDismissRequest, while cancelling or dismissing calls
 * only onDismissRequest.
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
import androidx.compose.ui.window.Dialog
import com.zalralio.main.R
import com.zalralio.main.compose.theme.Black
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.UiHelpers.addVerticalSpacer

@Composable
fun RequestNotifyDialog(
    visible : Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // When visible is false nothing is composed, so the Dialog leaves composition; no state here
    // remembers whether it was open.
    if (visible) {
        // Compose's Dialog calls this on back press or outside tap by default, so those paths
        // behave like the cancel button.
        Dialog(onDismissRequest = { onDismissRequest() }) {
            // Dialog draws no surface of its own, so this white rounded background is what gives
            // the content its card look.
            Column(
                modifier = Modifier
                    .background(
                    color = White,
                    RoundedCornerShape(22.dp)
                ).fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Matching 32f spacers above and below the prompt keep the text vertically
                // balanced between the top edge and the buttons.
                addVerticalSpacer(32f, modifier = Modifier)
                Text(
                    text = stringResource(R.string.request_notify),
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    style = androidx.compose.ui.text.TextStyle(
                        color = Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W500,
                        textAlign = TextAlign.Center
                    )
                )

                addVerticalSpacer(32f, modifier = Modifier)

                // With two fixed 120dp buttons, SpaceEvenly splits the leftover width into three
                // equal gaps: before, between and after them.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    DTButton(
                        text = R.string.yes,
                        modifier = Modifier.size(width = 120.dp, height = 42.dp),
                        backgroundColor = SocialBlue,
                        shape = RoundedCornerShape(100.dp),
                        border = BorderStroke(2.dp, SocialBlue),
                        textStyle = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600
                        )
                    ) {
                        // onConfirm runs before onDismissRequest, so the confirm handler fires
                        // while visible is still true, and then the dialog is asked to close.
                        onConfirm()
                        onDismissRequest()
                    }
                    // The cancel button passes no border, unlike the yes button's 2dp SocialBlue
                    // outline.
                    DTButton(
                        text = R.string.cancel,
                        modifier = Modifier.size(width = 120.dp, height = 42.dp),
                        backgroundColor = White,
                        contentColor = SocialBlue,
                        shape = RoundedCornerShape(100.dp),
                        textStyle = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W600
                        )
                    ) {
                        // Cancelling only dismisses and never calls onConfirm.
                        onDismissRequest()
                    }
                }

                // The 24dp bottom gap is smaller than the 32f spacers used above.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
