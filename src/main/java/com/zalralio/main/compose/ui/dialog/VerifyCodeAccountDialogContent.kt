/*
 * Renders a stateless verification card that shows the account email, a code input with a request
 * button, a tip line under the input, and Cancel and Confirm buttons at the bottom. The caller
 * owns all state: the typed code, the tip text and the last request time come in as constructor
 * values. Edits, code requests, dismissal and confirmation go back out through the lambdas.
 * Confirm is only enabled once the passed-in code is non-blank.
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
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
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
import com.zalralio.main.compose.ui.components.VerifyCodeButton
import com.zalralio.main.compose.ui.components.UiHelpers.addVerticalSpacer
import com.zalralio.main.compose.ui.components.roundedBackground

/**
 * Every field is read-only and nothing here stores edits, so typed characters or a new request
 * time only appear when the caller supplies a new instance built from its updated state.
 */
class VerifyCodeAccountDialogContent(
    private val email: String,
    private val codeTip: String,
    private val verifyCode: String,
    private val onChangeVerifyCode: (String) -> Unit,
    private val lastGetCodeTime: Long,
    private val getCode: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val onConfirm: () -> Unit,
) {

    /**
     * Lays out the children top to bottom: title, email, input row, tip and button row, with fixed
     * spacers between them.
     */
    @Composable
    fun Content() {
        // The 22dp corner radius here is matched by the outer bottom corners of the two buttons,
        // so the button row follows the card's rounded edge.
        Column(
            modifier = Modifier
                .background(
                    color = white,
                    shape = RoundedCornerShape(22.dp)
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This top spacer uses the same 24f value as the spacer above the button row.
            addVerticalSpacer(24f, Modifier)
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.confirm_your_account_email),
                style = TextStyle(
                    color = black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(modifier = Modifier.height(5.dp))
            // The email is shown exactly as passed, on its own line under the title, with a 5dp
            // gap between them.
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                text = email,
                style = TextStyle(
                    color = colorResource(id = R.color.color_FB8920),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Start
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Padding comes before roundedBackground in the modifier chain, so the grey rounded
            // fill is inset 24dp from each side of the card instead of reaching its edges.
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .roundedBackground(
                        backgroundColor = colorResource(id = R.color.color_ECECEC),
                        cornerSize = 6.dp
                    )
                    .fillMaxWidth()
                    .height(36.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weights 4f and 1f split whatever width the divider leaves, four parts to the
                // field and one to the button. For example, 250dp of free width gives 200dp and
                // 50dp. The lambda only forwards each new value to the caller.
                VerifyCodeTextField(
                    modifier = Modifier
                        .weight(4f),
                    verifyCode = verifyCode,
                    onChangeVerifyCode = {
                        onChangeVerifyCode(it)
                    }
                )
                // The divider is only 12dp tall inside the 36dp row, and the row's vertical
                // centring keeps it in the middle.
                VerticalDivider(
                    modifier = Modifier.size(width = 0.dp, height = 12.dp),
                    thickness = 1.dp,
                    color = colorResource(id = R.color.color_D3D3D3)
                )
                // The button gets lastGetCodeTime and both an enabled colour and a disabled
                // colour, so it decides for itself when it is disabled. A click only calls
                // getCode, and this class never changes lastGetCodeTime itself.
                VerifyCodeButton(
                    modifier = Modifier.weight(1f),
                    lastGetCodeTime = lastGetCodeTime,
                    text = stringResource(id = R.string.get),
                    textColor = socialBlue,
                    disabledTextColor = black,
                    onClick = {
                        getCode()
                    }
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The tip sits 8dp below the input row and shows codeTip unchanged, so what it says
            // depends only on the caller.
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth(),
                text = codeTip,
                style = TextStyle(
                    color = colorResource(id = R.color.color_FF4444),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W400,
                    textAlign = TextAlign.Start
                )
            )
            addVerticalSpacer(24f, Modifier)
            // Both buttons take weight 1f, so they split the full width in half and SpaceEvenly
            // has no width left over to distribute.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Only the bottom-start corner is rounded, so the button's outer corner follows
                // the card. The text colour is Unspecified, so the text takes contentColor.
                DTButton(
                    R.string.cancel,
                    modifier = Modifier
                        .weight(1f)
                        .height(49.dp),
                    contentColor = black,
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = colorResource(id = R.color.colorLinePrimary)
                    ),
                    shape = RoundedCornerShape(bottomStart = 22.dp),
                    textStyle = TextStyle(
                        color = Color.Unspecified,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600
                    ),
                    onClick = { onDismissRequest() }
                )
                // The enabled check is isNotBlank, so a code of only spaces keeps Confirm
                // disabled, while any visible character such as "0" enables it. No length or
                // format check is made here.
                DTButton(
                    R.string.confirm,
                    modifier = Modifier
                        .weight(1f)
                        .height(49.dp),
                    enabled = verifyCode.isNotBlank(),
                    contentColor = socialBlue,
                    disabledContentColor = colorResource(id = R.color.color_807D3EFE),
                    border = BorderStroke(
                        width = 0.5.dp,
                        color = colorResource(id = R.color.colorLinePrimary)
                    ),
                    shape = RoundedCornerShape(bottomEnd = 22.dp),
                    textStyle = TextStyle(
                        color = Color.Unspecified,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.W600
                    ),
                    onClick = { onConfirm() }
                )
            }
        }
    }
}
