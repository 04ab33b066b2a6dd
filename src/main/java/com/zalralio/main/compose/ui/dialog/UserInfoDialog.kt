/*
 * Account-related dialogs: six wrappers (logout, cancel-account tip, cancel-account success,
 * verification code, and two account-exists notices) that compose a Compose Dialog only while the
 * caller's show flag is true, routing the window's dismiss request to onDismissRequest and
 * forwarding the callbacks to separate content composables. All state is hoisted: the caller owns
 * show, the typed code and the email. A helper builds the highlighted email text for the
 * account-exists tip, and VerifyCodeTextField is a numeric single-line field with a placeholder.
 */
package com.zalralio.main.compose.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.zalralio.main.R
import com.zalralio.main.compose.theme.black30
import com.zalralio.main.compose.utils.ChildDesign
import com.zalralio.main.compose.utils.toAnnotatedStringParameters

/**
 * Tag attached to the email span that is handed to toAnnotatedStringParameters.
 */
private const val TAG_EMAIL = "email"

@Composable
fun LogoutDialog(show: Boolean, onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // The caller owns visibility: the dialog leaves composition only after the caller recomposes
    // with show set to false, so leaving show true after a dismiss keeps it on screen.
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            LogoutContent(onConfirm, onDismissRequest)
        }
    }
}

@Composable
fun CancelAccountDialogTip(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            // The argument order here is dismiss and then confirm, the reverse of LogoutContent,
            // and the returned value is invoked as a composable lambda.
            CancelAccountDialogTipContent(onDismissRequest, onConfirm)()
        }
    }
}

@Composable
fun CancelAccountSuccessDialog(
    show: Boolean,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            CancelAccountSuccessContent(onConfirm, onDismissRequest)
        }
    }
}

@Composable
fun VerifyCodeAccountDialog(
    show: Boolean,
    verifyCode: String,
    codeTip: String,
    onChangeVerifyCode: (String) -> Unit,
    lastGetCodeTime: Long,
    email: String,
    onConfirm: () -> Unit,
    getCode: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            // A new content object is built on every recomposition of this block, and its
            // Content() is composed; the argument order is email, codeTip, verifyCode, unlike this
            // function's own parameter order.
            VerifyCodeAccountDialogContent(
                email,
                codeTip,
                verifyCode,
                onChangeVerifyCode,
                lastGetCodeTime,
                getCode,
                onDismissRequest,
                onConfirm,
            ).Content()
        }
    }
}

@Composable
fun VerifyCodeTextField(
    modifier: Modifier = Modifier,
    verifyCode: String,
    onChangeVerifyCode: (String) -> Unit,
) {
    // The field shows only the verifyCode passed in, so onChangeVerifyCode must feed the new value
    // back or typing has no visible effect. The Number keyboard type selects the keyboard but does
    // not filter pasted characters.
    BasicTextField(
        value = verifyCode,
        onValueChange = { onChangeVerifyCode(it) },
        modifier = modifier.fillMaxHeight().fillMaxWidth(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        singleLine = true,
    ) { innerTextField ->
        Row(
            modifier = Modifier.padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the box the remaining row width, and the placeholder and the inner
            // field are stacked in it at the start edge.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                // Placeholder shown while no code has been typed
                if (verifyCode.isEmpty()) {
                    Text(
                        text = stringResource(R.string.verification_code),
                        maxLines = 1,
                        style = TextStyle(
                            color = black30,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.W500,
                        ),
                    )
                }
                // The decoration box must call innerTextField exactly once, or the editable text
                // is not drawn.
                innerTextField()
            }
        }
    }
}

@Composable
internal fun accountHasPermissionAnnotatedString(email: String): AnnotatedString {
    // The resources are read outside remember because its calculation lambda is not composable;
    // only a change of email recomputes the string.
    val tipHasRights = stringResource(R.string.tip_email_has_rights)
    val tipColor = colorResource(R.color.color_FB8920)
    return remember(email) {
        val arg = arrayOf(
            ChildDesign(
                email,
                SpanStyle(
                    color = tipColor,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.W600,
                ),
                TAG_EMAIL,
            ),
        )
        // The array is spread into the vararg, so the email span for TAG_EMAIL is applied to the
        // tip string.
        tipHasRights.toAnnotatedStringParameters(*arg)
    }
}

@Composable
fun AccountExistPermissionDialog(
    show: Boolean,
    email: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            // The arguments go in the order email, dismiss, confirm, and the returned value is
            // invoked as a composable lambda.
            AccountExistPermissionDialogLambda(
                email,
                onDismissRequest,
                onConfirm,
            )()
        }
    }
}

@Composable
fun AccountExistSubscriptPermissionDialog(
    show: Boolean,
    email: String,
    onDismissRequest: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismissRequest) {
            // This variant takes no confirm callback, so onDismissRequest is the only action
            // passed to its content.
            AccountExistSubscriptPermissionDialogLambda(
                email,
                onDismissRequest,
            )()
        }
    }
}
