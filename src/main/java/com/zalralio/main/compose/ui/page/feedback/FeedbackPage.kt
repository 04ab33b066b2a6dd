/*
 * A full-screen feedback form that stacks a title, tips text, a multiline feedback field, an email
 * field and a submit button on a dark page, plus a confirm dialog for leaving. FeedbackViewModel
 * holds all of the state: feedback, email, loading and showBackDialog. The fields send each edit
 * back through onInput and onInputEmail, and recomposition reads the new values. Submitting calls
 * model.submit with a callback whose result picks a toast. Only a result that is neither null nor
 * zero closes the page through onBack.
 */
package com.zalralio.main.compose.ui.page.feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R.color
import com.zalralio.main.R.string
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White10
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTButtonTextStyle
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTTextFieldNoBorder
import com.zalralio.main.compose.ui.components.DTTextFieldTextStyle
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.SVDialog
import com.zalralio.main.compose.ui.components.SVTopBar
import com.zalralio.main.ext.showToast

@Composable
fun FeedbackPage(onBack: () -> Unit, model: FeedbackViewModel = viewModel()) {
    val context = LocalContext.current
    // System back only sets the dialog flag, so leaving always needs the dialog's confirmation
    // rather than popping the page at once.
    BackHandler { model.showBackDialog(true) }
    // The model's loading flag drives DTPage's loading state, and its onDismiss clears that flag
    // through showLoading(false).
    DTPage(
        modifier = Modifier.background(Color(0xFF13111B)),
        loading = model.loading,
        onDismiss = { model.showLoading(false) },
    ) {
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .navigationBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar's back action goes through the same dialog flag as system back, so both
            // exits behave alike.
            SVTopBar(string.feedback) {
                model.showBackDialog(true)
            }
            DTVerticalSpacer(8.dp)
            Title()
            DTVerticalSpacer(8.dp)
            Tips()
            DTVerticalSpacer(30.dp)

            FeedbackContent(model.feedback, model::onInput)
            DTVerticalSpacer(24.dp)
            Email(model.email, model::onInputEmail)
            DTVerticalSpacer(60.dp)
            // Both fields must hold a non-whitespace character, so a feedback of "hi" with an
            // email of "  " leaves the button disabled.
            val enabled = model.feedback.isNotBlank() && model.email.isNotBlank()
            SubmitBtn(enabled) {
                // The callback result has three cases: null shows the send_failed toast, 0 shows
                // the login_email_valid toast and keeps the page open, and any other value shows
                // report_successful and then calls onBack.
                model.submit {
                    if (it == null) {
                        context.getString(string.send_failed).showToast()
                    } else if (it == 0) {
                        context.getString(string.login_email_valid).showToast()
                    } else {
                        context.getString(string.report_successful).showToast()
                        onBack.invoke()
                    }
                }
            }
        }
    }
    // The dialog is composed after DTPage, outside its content, whenever the model's flag is true.
    if(model.showBackDialog){
        SVDialog(
            string.discard_changes_and_go_back,
            string.cancel,
            string.Delete,
            {
                // The flag is cleared before navigating away, so the ViewModel does not keep it
                // set if the page is composed again.
                model.showBackDialog(false)
                onBack()
            },
            { model.showBackDialog(false) }
        )
    }
}

@Composable
fun SubmitBtn(enabled: Boolean, onClick: () -> Unit) {
    // Enabled text uses the theme's onPrimary color and disabled text uses a fixed grey literal,
    // set in textStyle alongside the disabled content color resource.
    DTButton(
        text = string.submit,
        backgroundColor = SocialBlue,
        contentColor = White,
        disabledBackgroundColor = colorResource(color.color_4b4b51),
        disabledContentColor = colorResource(color.color_8A8C91),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(44.dp),
        textStyle = DTButtonTextStyle.copy(color = if (enabled) MaterialTheme.colorScheme.onPrimary else Color(0xFF8A8C91)),
        enabled = enabled,
        onClick = onClick
    )
}

@Composable
private fun Title() {
    // The same string resource also serves as the placeholder of the feedback field below.
    Text(
        text = stringResource(string.anything_you_want_to_say),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.headlineLarge.copy(color = Color(0xFFDBDBDB), lineHeight = 32.sp),
    )
}

@Composable
private fun Tips() {
    Text(
        text = stringResource(string.we_are_always_looking_for_inspirations),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
        style = MaterialTheme.typography.bodySmall.copy(color = Color(0xFF6C6C6C), lineHeight = 20.sp),
    )
}

@Composable
fun Email(email: String, onInput: (String) -> Unit) {
    // A 52dp field with a rounded translucent background that asks for the email keyboard layout.
    // Its value is fully controlled by the email and onInput arguments.
    DTTextFieldNoBorder(
        value = email,
        placeholder = stringResource(string.email),
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(52.dp)
            .background(White10, RoundedCornerShape(12.dp)),
        onValueChange = onInput,
        textStyle = DTTextFieldTextStyle.copy(fontSize = 15.sp, lineHeight = 22.sp),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Email)
    )
}

@Composable
fun FeedbackContent(feedback: String, onInput: (String) -> Unit) {
    // A 180dp multiline field whose text is pinned to the top with 16dp and 15dp inner padding.
    // Its value is driven entirely by the caller through feedback and onInput.
    DTTextFieldNoBorder(
        value = feedback,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(180.dp)
            .background(White10, RoundedCornerShape(12.dp)),
        onValueChange = onInput,
        placeholder = stringResource(string.anything_you_want_to_say),
        textStyle = DTTextFieldTextStyle.copy(fontSize = 15.sp, lineHeight = 22.sp),
        singleLine = false,
        verticalAlignment = Alignment.Top,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 15.dp)
    )
}
