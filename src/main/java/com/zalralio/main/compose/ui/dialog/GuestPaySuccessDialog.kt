/*
 * Shows the confirmation dialog after a guest payment succeeds, with a centered title, the order
 * expiry text, the account and password rows, a red tips line and a confirm button. The caller's
 * three strings go into ContentCell rows. Tapping a copyable row puts only its value on the
 * clipboard and shows a toast. The caller's onDismiss is reached only through the confirm button.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zalralio.main.R
import com.zalralio.main.compose.theme.black70
import com.zalralio.main.compose.theme.black100
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.ext.showToast
import com.zalralio.main.utils.getString

@Composable
fun GuestPaySuccessDialog(
    expirationTimeText: String,
    account: String,
    password: String,
    onDismiss: () -> Unit,
) {
    // DTDialog gets an empty callback, so onDismiss runs only when the confirm button is clicked.
    DTDialog(onDismiss = {}) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .background(MaterialTheme.colorScheme.onPrimary, RoundedCornerShape(16.dp))
                .padding(horizontal = 13.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Title(R.string.guest_pay_success)
            DTVerticalSpacer(10.dp)
            // Passing false makes the expiry row inert on tap, while the account and password rows
            // take the default true and copy on tap.
            ContentCell(R.string.guest_order_info, expirationTimeText, false)
            ContentCell(R.string.account, account)
            ContentCell(R.string.password, password)
            DTVerticalSpacer(10.dp)
            ContentTips()
            DTVerticalSpacer(20.dp)
            ConfirmBtn(onClick = onDismiss)
        }
    }
}

@Composable
private fun ColumnScope.Title(
    @StringRes text: Int,
) {
    // Only the title overrides the column's Start alignment, so it alone sits centered.
    Text(
        modifier = Modifier
            .align(Alignment.CenterHorizontally),
        text = stringResource(text),
        style = MaterialTheme.typography.headlineLarge.copy(color = black100, fontSize = 16.sp),
    )
}

@Composable
fun ContentCell(@StringRes label: Int, value: String, copyable: Boolean = true) {
    // The clipboard is read here in composable scope because the click lambda runs outside
    // composition and cannot read a CompositionLocal.
    val clipboardManager = LocalClipboardManager.current
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .click {
                // Only the value string is copied, without the label or colon. The toast text
                // comes from getString because stringResource cannot be called inside the click
                // handler.
                if (copyable) {
                    clipboardManager.setText(AnnotatedString(value))
                    getString(R.string.guest_pay_success_copy_toast).showToast()
                }
            },
        text = buildAnnotatedString {
            append(stringResource(label))
            // A full-width colon separates label and value, so a row reads label, then "：", then
            // value.
            append("：")
            // The value is drawn in black70 while the label keeps the style's black100, so the
            // value stands out from the label.
            withStyle(SpanStyle(black70)) {
                append(value)
            }
        },
        style = MaterialTheme.typography.bodySmall.copy(
            color = black100,
            lineBreak = LineBreak.Paragraph
        ),
    )
}

@Composable
private fun ContentTips() {
    Text(
        modifier = Modifier
            .fillMaxWidth(),
        text = stringResource(R.string.guest_pay_success_tips),
        style = MaterialTheme.typography.labelMedium.copy(
            color = Color(0xFFFF2424),
        ),
    )
}

@Composable
private fun ConfirmBtn(onClick: () -> Unit) {
    DTButton(
        text = stringResource(R.string.confirm),
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .fillMaxWidth()
            .height(40.dp),
        backgroundColor = MaterialTheme.colorScheme.primary,
        onClick = onClick
    )
}
