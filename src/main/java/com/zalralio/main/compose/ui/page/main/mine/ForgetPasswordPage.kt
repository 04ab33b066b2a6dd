/*
 * Builds the password-reset screen in Jetpack Compose. ForgetPasswordPage reads every field value,
 * tip message and enabled flag from ForgetPasswordViewModel and passes them into stateless input
 * composables. Those composables report each edit back through the view model's change methods, so
 * the view model is the single owner of form state. Sending the code and submitting are also
 * handed to the view model, and submit receives a lambda that calls onBack. The only state kept
 * locally is each PasswordInput's own show or hide toggle.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.theme.white12
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.DTTextField
import com.zalralio.main.compose.ui.components.DTTextFieldIcon
import com.zalralio.main.compose.ui.components.DTTextFieldTextStyle
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.components.VerifyCodeButton
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.config.Constant

/**
 * Lays the page out from top to bottom: back icon, title, four inputs, submit button, then a
 * flexible gap that pushes the policy links to the bottom. Each view model getter is read again on
 * every recomposition, and a null tip is turned into an empty string before it reaches a field.
 */
@Composable
fun ForgetPasswordPage(
    onBack: () -> Unit,
    viewModel: ForgetPasswordViewModel = viewModel()
) {
    // Read during composition because CompositionLocals can't be accessed from the policy click
    // lambdas, which run later outside composition.
    val context = LocalContext.current
    DTPage(
        background = R.drawable.bg_common_bg_dt,
        loading = viewModel.loading,
        // Dismisses the loading overlay
        onDismiss = { viewModel.showLoading(false) }
    ) {
        // Status bar and navigation bar padding keep the back icon and the policy links clear of
        // the system bars.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding()
                .animateContentSize(),
        ) {
            DTVerticalSpacer(10.dp)
            // The back icon calls onBack directly, without going through the view model.
            Image(
                painter = painterResource(id = R.drawable.ic_back2),
                contentDescription = "backIcon",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .click(onBack)
                    .size(36.dp)
            )
            DTVerticalSpacer(76.dp)
            Title()
            DTVerticalSpacer(62.dp)
            EmailInput(
                viewModel.getEmail(),
                viewModel.getEmailTip() ?: "",
                viewModel::onEmailChanged
            )
            DTVerticalSpacer(7.dp)
            // The get-code button is enabled only when the email tip is exactly the empty string.
            // A null tip fails the comparison, so the button stays disabled while getEmailTip()
            // returns null, even though the field itself shows "" in that case. lastGetCodeTime is
            // passed through unchanged to VerifyCodeButton.
            SMSInput(
                viewModel.getCode(),
                viewModel.getEmailTip() == "",
                viewModel.getCodeTip() ?: "",
                viewModel.getLastGetCodeTime(),
                viewModel::onCodeChanged,
                viewModel::sendCode
            )
            DTVerticalSpacer(7.dp)
            // The new-password and confirm-password inputs use the same composable, but each call
            // site remembers its own visibility flag, so revealing one does not reveal the other.
            PasswordInput(
                viewModel.getPassword(),
                stringResource(id = R.string.new_password),
                viewModel.getPasswordTip() ?: "",
                viewModel::onPasswordChanged
            )
            DTVerticalSpacer(7.dp)
            PasswordInput(
                viewModel.getConfirmPassword(),
                stringResource(id = R.string.confirm_password),
                viewModel.getConfirmPasswordTip() ?: "",
                viewModel::onConfirmPasswordChanged
            )
            DTVerticalSpacer(38.dp)
            // The enabled state comes from canSubmit(). The lambda handed to submit is the only
            // path from submission back to onBack, so the page closes only if the view model
            // invokes it.
            SubmitBtn(viewModel.canSubmit()) {
                viewModel.submit { onBack() }
            }
            // The weight takes up whatever height is left in the fillMaxSize column, which pins
            // UserPolicy and the final spacer to the bottom edge.
            Spacer(modifier = Modifier.weight(1f))
            // Each link joins a base URL constant with the shared webParams suffix by plain string
            // concatenation before opening it.
            UserPolicy(
                Modifier.padding(horizontal = 20.dp),
                { WebActivity.startBrowser(context, Constant.privacy + Constant.webParams) },
                { WebActivity.startBrowser(context, Constant.terms + Constant.webParams) },
                { WebActivity.startBrowser(context, Constant.eula + Constant.webParams) }
            )
            DTVerticalSpacer(12.dp)
        }
    }
}

/**
 * The 30dp start padding matches the 30dp horizontal inset of the inputs below, so the heading
 * lines up with the field edges. The first positional argument to copy is the text color.
 */
@Composable
private fun Title() {
    Text(
        text = stringResource(id = R.string.reset_psw),
        modifier = Modifier.padding(start = 30.dp),
        style = MaterialTheme.typography.headlineLarge.copy(
            MaterialTheme.colorScheme.onPrimary,
            fontSize = 24.sp,
            lineHeight = 32.sp
        )
    )
}

/**
 * A stateless email field that shows emailTip and forwards every keystroke to onValueChange.
 * RoundedCornerShape(50) means 50 percent corners, so at 48dp tall the ends become 24dp-radius
 * semicircles.
 */
@Composable
fun EmailInput(
    value: String,
    emailTip: String,
    onValueChange: (String) -> Unit
) {
    DTTextField(
        value = value,
        textStyle = DTTextFieldTextStyle.copy(
            fontSize = 15.sp,
            lineHeight = 22.sp
        ),
        hint = stringResource(id = R.string.email),
        inputModifier = Modifier.padding(horizontal = 46.dp),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Email
        ),
        tips = emailTip,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(white12, RoundedCornerShape(50))
    )
}

/**
 * A Box overlays the get-code button on the top-end of the code field. The button has 8dp top
 * padding and is 32dp tall, so inside the 48dp field it leaves 8dp above and below and sits
 * centered. The field's 90dp end padding covers the button's 64dp width plus its 10dp margin,
 * leaving a 16dp gap before the text.
 */
@Composable
fun SMSInput(
    value: String,
    enabled: Boolean,
    codeTip: String,
    lastGetCodeTime: Long,
    onValueChange: (String) -> Unit,
    onGetCode: () -> Unit,
) {
    Box(
        modifier = Modifier.padding(horizontal = 30.dp)
    ) {
        DTTextField(
            value = value,
            textStyle = DTTextFieldTextStyle.copy(
                fontSize = 15.sp,
                lineHeight = 22.sp
            ),
            hint = stringResource(id = R.string.verification_code),
            inputModifier = Modifier.padding(start = 16.dp),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            tips = codeTip,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(white12, RoundedCornerShape(50)),
            // Leaves room on the right for the get-code button
            contentPadding = PaddingValues(start = 16.dp, end = 90.dp)
        )
        // Declared after the field inside the Box, so it is drawn on top and gets touches first
        // where the two overlap.
        VerifyCodeButton(
            lastGetCodeTime,
            modifier = Modifier
                .padding(top = 8.dp, end = 10.dp)
                .size(width = 64.dp, height = 32.dp)
                .align(Alignment.TopEnd),
            text = stringResource(id = R.string.get),
            enabled = enabled,
            strokeColor = socialBlue,
            backgroundColor = socialBlue,
            textColor = MaterialTheme.colorScheme.onPrimary,
            onClick = onGetCode
        )
    }
}

/**
 * A masked password field with an eye icon. visibility starts false, so text is hidden on first
 * show, and one click flips both the icon and the visual transformation together.
 */
@Composable
fun PasswordInput(
    value: String,
    placeholder: String,
    tipsStr: String,
    onValueChange: (String) -> Unit,
) {
    // remember ties this flag to the call site, so the state survives recomposition but resets if
    // the input leaves composition.
    var visibility by remember {
        mutableStateOf(false)
    }
    val inputModifier = Modifier.padding(horizontal = 46.dp)
    DTTextField(
        value = value,
        textStyle = DTTextFieldTextStyle.copy(
            fontSize = 15.sp,
            lineHeight = 22.sp
        ),
        hint = placeholder,
        trailingIcon = DTTextFieldIcon(
            painter = painterResource(if (visibility) R.drawable.ic_login_pwd_show else R.drawable.ic_login_pwd_hide),
            onClick = { visibility = !visibility },
            size = 36.dp,
            padding = 10.dp,
        ),
        inputModifier = inputModifier,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Password
        ),
        tips = tipsStr,
        onValueChange = onValueChange,
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(48.dp)
            .background(white12, RoundedCornerShape(50)),
        visualTransformation = if (visibility) VisualTransformation.None else PasswordVisualTransformation()
    )
}

/**
 * A full-width submit button that switches to fixed gray background and text colors when enabled
 * is false. When enabled it uses socialBlue with white text.
 */
@Composable
fun SubmitBtn(enabled: Boolean, onClick: () -> Unit) {
    DTButton(
        R.string.submit,
        Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(46.dp),
        enabled = enabled,
        backgroundColor = socialBlue,
        disabledBackgroundColor = colorResource(id = R.color.color_4b4b51),
        onClick = onClick,
        disabledContentColor = colorResource(id = R.color.color_8A8C91),
        contentColor = white
    )
}
