/*
 * Renders a white, rounded warning card with a heading row, two explanatory paragraphs and two
 * full-width pill buttons. The class implements the composable function type, so an instance can
 * be passed anywhere a `@Composable () -> Unit` is expected. The two callbacks are captured at
 * construction and are the only way the card reports back to its caller. Cancel only dismisses,
 * while Next calls onConfirm first and then onDismissRequest.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.AppResources
import com.zalralio.main.compose.theme.black
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.UiHelpers

/**
 * Content of the dialog that warns the user before an account deletion.
 **/
class CancelAccountDialogTipContent(
    private val onDismissRequest: () -> Unit,
    private val onConfirm: () -> Unit,
) : @Composable () -> Unit {

    /**
     * Called as the composable lambda itself; it keeps no remembered state, so every recomposition
     * rebuilds the same layout from resources and the captured callbacks.
     */
    @Composable
    override fun invoke() {
        // The background is applied before padding, so the white rounded shape covers the full
        // width, including the 24dp side insets; vertical padding is zero because the top and
        // bottom gaps come from spacers instead.
        Column(
            modifier = Modifier
                .background(white, shape = RoundedCornerShape(22.dp))
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Spacer arguments here and below are 24, 16, 8, 24 and 10, giving progressively
            // tighter gaps between the more closely related items.
            UiHelpers.addVerticalSpacer(24f, Modifier)
            // Top alignment keeps the 28dp icon level with the first line of the heading when the
            // heading wraps onto several lines.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(AppResources.drawable.ic_warning),
                    contentDescription = "icon",
                    modifier = Modifier.size(28.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(AppResources.string.permanently_delete_your_account_and_personal_data),
                    style = TextStyle(
                        color = black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W600,
                        textAlign = TextAlign.Start
                    )
                )
            }
            UiHelpers.addVerticalSpacer(16f, Modifier)
            // These two paragraphs set no color, so Text falls back to the ambient content color,
            // unlike the heading, which forces black.
            Text(
                text = stringResource(AppResources.string._1_deleting_an_account_is_irreversible_and_you_will_not_be_able_to_use_the_account_to_enjoy_products_and_services_please_be_careful),
                style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W600, lineHeight = 20.sp)
            )
            UiHelpers.addVerticalSpacer(8f, Modifier)
            Text(
                text = stringResource(AppResources.string._2_if_you_confirm_that_you_want_to_delete_your_account_please_check_your_account_email_and_fill_in_the_verification_code_to_ensure_that_it_is_your_own_action),
                style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.W600, lineHeight = 20.sp)
            )
            UiHelpers.addVerticalSpacer(24f, Modifier)

            // A filled socialBlue button with white text; its trailing lambda is the click handler
            // and only closes the dialog.
            DTButton(
                AppResources.string.cancel, modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                backgroundColor = socialBlue, contentColor = white,
                shape = RoundedCornerShape(100.dp),
                textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600),
            ) {
                onDismissRequest()
            }
            UiHelpers.addVerticalSpacer(10f, Modifier)
            // Outlined variant with a 2dp socialBlue border; no backgroundColor is passed, so the
            // fill is whatever DTButton uses by default.
            DTButton(
                AppResources.string.next, modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                contentColor = socialBlue,
                shape = RoundedCornerShape(100.dp),
                border = BorderStroke(2.dp, socialBlue),
                textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W600),
            ) {
                // The order matters: the caller's confirm action runs while the dialog is still
                // showing, and the dialog is closed afterwards.
                onConfirm()
                onDismissRequest()
            }
            // The bottom margin uses a plain 24dp Spacer rather than the helper, balancing the 24
            // gap at the top.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

}
