/*
 * Builds a report form with fields for a role name, the report content and an email address, plus
 * a submit button and a discard dialog. ReportPage reads every value and flag from ReportViewModel
 * and passes its change handlers down to the stateless composables below, so the form state lives
 * in the model. The system back gesture and the top bar's back action never leave the page
 * directly; they only open the dialog. The page exits through onBack, either after the discard is
 * confirmed or after a submit succeeds.
 */
@file:JvmName("ReportPageKt")
package com.zalralio.main.compose.ui.page.main.report

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.compose.theme.white10
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTTextFieldNoBorder
import com.zalralio.main.compose.ui.components.DTTextFieldTextStyle
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.SVDialog
import com.zalralio.main.compose.ui.components.SVTopBar
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.ext.showToast

@Composable
fun ReportPage(model: ReportViewModel = viewModel(), onBack: () -> Unit) {
    val context = LocalContext.current
    // BackHandler is enabled by default, so every system back press on this page is taken over and
    // opens the discard dialog instead of popping the page.
    BackHandler { model.showBackDialog(true) }
    // The loading overlay follows model.loading, and dismissing it clears that flag through the
    // model.
    DTPage(
        modifier = Modifier.background(Color(0xFF13111B)),
        loading = model.loading,
        onDismiss = { model.showLoading(false) }
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SVTopBar(titleId = R.string.report) { model.showBackDialog(true) }
            DTVerticalSpacer(8.dp)
            Title(R.string.report_role)
            DTVerticalSpacer(8.dp)
            RoleName(roleName = model.roleName, onRoleNameChanged = model::onRoleNameChanged)
            DTVerticalSpacer(22.dp)
            Title(R.string.report_content)
            DTVerticalSpacer(8.dp)
            ReportContent(
                content = model.reportContent,
                onReportContentChanged = model::onReportContentChanged
            )
            DTVerticalSpacer(22.dp)
            Title(R.string.your_email)
            DTVerticalSpacer(8.dp)
            Email(email = model.email, onEmailChanged = model::onEmailChanged)
            DTVerticalSpacer(40.dp)
            // canSubmit() is read again on each recomposition, so the button's enabled state and
            // text color follow the model's current field values.
            SubmitBtn(enable = model.canSubmit()) {
                model.submit {
                    // The submit result maps to three outcomes. Null shows the send-failed toast
                    // and stays on the page. Zero shows the login_email_valid message and also
                    // stays. Any other value, for example 1, shows the success toast and then
                    // calls onBack.
                    if (it == null) showToast(context.getString(R.string.send_failed))
                    else if (it == 0) showToast(context.getString(R.string.login_email_valid))
                    else {
                        showToast(context.getString(R.string.report_successful))
                        onBack()
                    }
                }
            }
        }
    }

    // Confirm clears the flag before calling onBack. The trailing lambda, used for cancel, only
    // clears the flag, so the user stays on the form with their input intact.
    if (model.showBackDialog) {
        SVDialog(
            title = R.string.discard_changes_and_go_back,
            cancelText = R.string.cancel,
            confirmText = R.string.Delete,
            onConfirm = {
                model.showBackDialog(false)
                onBack()
            }
        ) { model.showBackDialog(false) }
    }
}

/**
 * The red "* " span comes before the resolved string resource, so every section heading carries
 * the same asterisk prefix in the theme's onPrimary headline style.
 */
@Composable
fun Title(@StringRes title: Int) {
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color(0xFFFA3F3F))) { append("* ") }
            append(stringResource(id = title))
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.headlineMedium.copy(
            color = MaterialTheme.colorScheme.onPrimary,
            lineHeight = 32.sp
        ),
    )
}

/**
 * The role name field is 52dp high with a 12-radius white10 background. It has horizontal margins
 * and no border, and its placeholder reuses the section title string.
 */
@Composable
fun RoleName(roleName: String, onRoleNameChanged: (String) -> Unit) {
    val modifier = UiHelpers.roundedBackground(
        12,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(52.dp),
        white10
    )
    val style = DTTextFieldTextStyle.copy(
        fontSize = 15.sp,
        lineHeight = 22.sp
    )
    DTTextFieldNoBorder(
        value = roleName,
        onValueChange = onRoleNameChanged,
        modifier = modifier,
        textStyle = style,
        placeholder = stringResource(id = R.string.report_role),
    )
}

/**
 * This box is 180dp high and sets singleLine = false, so long text wraps across several lines.
 * Text starts at the top, 15dp/16dp inside the box, instead of being centered vertically.
 */
@Composable
fun ReportContent(content: String, onReportContentChanged: (String) -> Unit) {
    val modifier = UiHelpers.roundedBackground(
        12,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(180.dp),
        white10
    )
    val style = DTTextFieldTextStyle.copy(
        fontSize = 15.sp,
        lineHeight = 22.sp
    )
    DTTextFieldNoBorder(
        value = content,
        onValueChange = onReportContentChanged,
        modifier = modifier,
        textStyle = style,
        placeholder = stringResource(id = R.string.anything_you_want_to_say),
        singleLine = false,
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(vertical = 15.dp, horizontal = 16.dp)
    )
}

/**
 * KeyboardType.Email only changes the soft keyboard layout and does not check the text. Whether
 * the email is accepted is decided by the model's submit result.
 */
@Composable
fun Email(email: String, onEmailChanged: (String) -> Unit) {
    val modifier = UiHelpers.roundedBackground(
        12,
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(52.dp),
        white10
    )
    val style = DTTextFieldTextStyle.copy(
        fontSize = 15.sp,
        lineHeight = 22.sp
    )
    DTTextFieldNoBorder(
        value = email,
        onValueChange = onEmailChanged,
        modifier = modifier,
        textStyle = style,
        placeholder = stringResource(id = R.string.email),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email
        )
    )
}

/**
 * One flag drives both the enabled state and the label color. When enabled, the label is onPrimary
 * on the primary background; when disabled, it is gray 8A8C91 on the darker 636364 background.
 */
@Composable
fun SubmitBtn(enable: Boolean, onClick: () -> Unit) {
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(44.dp)
    val color = if (enable) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        Color(0xFF8A8C91)
    }
    DTButton(
        text = R.string.submit,
        modifier = modifier,
        enabled = enable,
        backgroundColor = MaterialTheme.colorScheme.primary,
        disabledBackgroundColor = Color(0xFF636364),
        textStyle = DTButtonTextStyle.copy(color = color),
        onClick = onClick
    )
}
