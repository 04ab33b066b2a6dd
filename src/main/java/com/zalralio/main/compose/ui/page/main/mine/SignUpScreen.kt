/*
 * Builds the sign-up screen, where an email, a password and a confirmation are entered and checked
 * as the user types. SignUpRoute holds the three tip strings as state and passes them down with
 * setter callbacks. SignUpScreen holds the field values itself and computes each tip from them.
 * The sign-up button is enabled only when the password check, the email check and the equality
 * check all pass, and pressing it calls viewModel.signUp. Results come back on model.signUpEvent,
 * which HandleSignUpEvent collects to set the email tip or report success. SignUpRoute and
 * SignUpScreen each get their view model from a keyless viewModel() default, so within one owner
 * both resolve to the same instance.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.compose.theme.secondaryColor
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.theme.white12
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.config.Constant
import com.zalralio.main.config.PASSWORD_REGEX
import kotlinx.coroutines.flow.SharedFlow

/**
 * Confirmation-password field with a tip line beneath it. The tip text comes from the caller, and
 * this field only reports new values through the two callbacks. Every edit goes to
 * onConfirmPasswordChanged, and focus-time checks go to onChangeConfirmPwdTip.
 */
@Composable
fun ConfirmPwd(
    modifier: Modifier = Modifier,
    pwd: String,
    confirmPwd: String,
    confirmPwdTip: String,
    onConfirmPasswordChanged: (tip: String) -> Unit,
    onChangeConfirmPwdTip: (tip: String) -> Unit
) {
    // Local to this composable and reset if it leaves the composition; it is toggled by tapping
    // the text area inside the decoration box.
    var confirmPassVisible by remember { mutableStateOf(false) }
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        BasicTextField(
            value = confirmPwd,
            onValueChange = { onConfirmPasswordChanged(it) },
            modifier = Modifier
                // Validates the confirmation whenever the field gains focus
                .onFocusChanged { focusState ->
                    if (focusState.hasFocus) {
                        // Only runs on gaining focus, not on losing it, and reads pwd and
                        // confirmPwd from the latest composition. The checks run in order and the
                        // first failure wins: empty, then fewer than 6 characters, then the regex
                        // applied to pwd rather than to the confirmation, then a mismatch. For
                        // example, a 3-character confirmation yields login_pwd_valid before any
                        // match test.
                        if (confirmPwd.isEmpty()) {
                            onChangeConfirmPwdTip(context.getString(R.string.enter_psw))
                        } else if (confirmPwd.length < 6) {
                            onChangeConfirmPwdTip(context.getString(R.string.login_pwd_valid))
                        } else if (!PASSWORD_REGEX.matches(pwd)) {
                            onChangeConfirmPwdTip(context.getString(R.string.login_psw_valid))
                        } else if (confirmPwd != pwd) {
                            onChangeConfirmPwdTip(context.getString(R.string.login_pwd_confirm_valid))
                        } else {
                            // An empty tip clears the message, and the colour below then fades to
                            // transparent.
                            onChangeConfirmPwdTip("")
                        }
                    }
                }
                .background(white12, RoundedCornerShape(100))
                .padding(start = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(color = white, fontSize = 15.sp),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
            visualTransformation = if (confirmPassVisible) VisualTransformation.None else PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.click {
                        confirmPassVisible = !confirmPassVisible
                    }
                ) {
                    innerTextField()
                }
            }
        )
        // Animates between red and transparent, so the text stays laid out and only its colour
        // changes as tips appear and clear.
        val confirmTipColor by animateColorAsState(if (confirmPwdTip.isNotEmpty()) Color.Red else Color.Transparent)
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = confirmPwdTip,
            color = confirmTipColor,
            fontSize = 10.sp,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Collects sign-up events inside a LaunchedEffect keyed only on the flow. Collection restarts only
 * when a different flow instance is passed, so the callbacks and context captured at launch stay
 * in use until then.
 */
@Composable
fun HandleSignUpEvent(
    event: SharedFlow<SignupEvent>,
    onSignUpSuccess: () -> Unit,
    onChangeEmailTip: (String) -> Unit
) {
    val context = LocalContext.current
    LaunchedEffect(event) {
        // Each event from the SharedFlow goes to HandleSignUpEventCollector along with the
        // email-tip setter, the context and the success callback.
        event.collect(HandleSignUpEventCollector(onChangeEmailTip, context, onSignUpSuccess))
    }
}

/**
 * A single centred line of text that calls onLogin when tapped; weight(1f) stretches it across the
 * row, so the whole width is clickable.
 */
@Composable
private fun SignUpHelp(onLogin: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        val text = stringResource(R.string.login_already_account)
        Text(
            text = text,
            style = TextStyle(
                color = secondaryColor,
                textAlign = TextAlign.Center,
                fontSize = 14.sp
            ),
            modifier = Modifier
                .weight(1f)
                .click { onLogin() }
        )
    }
}

/**
 * Owns the tip state so that both the screen's typing callbacks and the sign-up event handler
 * write to the same values. The email tip in particular is cleared on every email edit and set by
 * sign-up events.
 */
@Composable
fun SignUpRoute(
    model: SvSignupViewModel = viewModel(),
    onBack: () -> Unit,
    onLogin: () -> Unit,
    onSignUpSuccess: () -> Unit
) {
    // Plain remember keeps these strings across recompositions but not across configuration
    // changes.
    val emailTip = remember { mutableStateOf("") }
    val pwdTip = remember { mutableStateOf("") }
    val confirmPwTip = remember { mutableStateOf("") }
    val context = LocalContext.current
    SignUpScreen(
        emailTip = emailTip.value,
        pwdTip = pwdTip.value,
        confirmPwTip = confirmPwTip.value,
        onBack = onBack,
        onLogin = onLogin,
        onchangePwdTip = {
            pwdTip.value = it
        },
        onChangeEmailTip = {
            emailTip.value = it
        },
        onChangeConfirmPwdTip = {
            confirmPwTip.value = it
        },
        onPolicy = {
            WebActivity.startBrowser(context, Constant.privacy + Constant.webParams)
        },
        onTerms = {
            WebActivity.startBrowser(context, Constant.terms + Constant.webParams)
        },
        onAgreement = {
            WebActivity.startBrowser(context, Constant.eula + Constant.webParams)
        }
    )
    // The trailing lambda is the email-tip setter, so sign-up errors surface under the email
    // field.
    HandleSignUpEvent(model.signUpEvent, onSignUpSuccess) {
        emailTip.value = it
    }
}

/**
 * Lays out the form and owns the entered values; tips are shown from the parameters and reported
 * back through the on-change callbacks.
 */
@Composable
fun SignUpScreen(
    viewModel: SvSignupViewModel = viewModel(),
    emailTip: String,
    pwdTip: String,
    confirmPwTip: String,
    onBack: () -> Unit,
    onLogin: () -> Unit,
    onchangePwdTip: (String) -> Unit,
    onChangeEmailTip: (String) -> Unit,
    onChangeConfirmPwdTip: (String) -> Unit,
    onPolicy: () -> Unit,
    onTerms: () -> Unit,
    onAgreement: () -> Unit
) {
    val scroll = rememberScrollState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Controls the email suggestion popup: it is set true while the email text is non-empty, and
    // false on an outside tap or when a suggestion is picked.
    var isShowPopup by remember {
        mutableStateOf(false)
    }
    Box(
        Modifier
            .fillMaxSize()
            .click {
                // Taps that reach the background clear focus, close the suggestion popup and hide
                // the soft keyboard.
                focusManager.clearFocus()
                isShowPopup = false
                keyboardController?.hide()
            }
    ) {
        Image(
            painter = painterResource(R.drawable.bg_common_bg_dt),
            contentDescription = "bg",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ConstraintLayout(
                Modifier.padding(
                    start = 30.dp,
                    end = 30.dp
                )
            ) {
                // The suggestion popup is anchored below the email field, like the password field,
                // and is composed last, so it draws over the password field.
                val (backIcon, title, email, pwd, confirm, signUp, emailSuffix) = createRefs()
                // The email is kept as a TextFieldValue, not a String, so that a picked suggestion
                // can also set the cursor position.
                var emailValue by remember { mutableStateOf(TextFieldValue("")) }
                var password by remember { mutableStateOf("") }
                var confirmPassword by remember { mutableStateOf("") }

                Image(
                    painter = painterResource(R.drawable.ic_back2),
                    contentDescription = "backIcon",
                    modifier = Modifier
                        .constrainAs(backIcon) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .click(onBack)
                        .size(36.dp)
                        .offset(x = (-10).dp)
                )

                Title(
                    Modifier.constrainAs(title) {
                        top.linkTo(backIcon.bottom)
                    },
                    R.string.sign_up,
                    R.string.signup_note
                )

                val context = LocalContext.current
                LoginEmail(
                    Modifier.constrainAs(email) {
                        top.linkTo(title.bottom)
                    },
                    emailValue,
                    emailTip,
                    { value ->
                        emailValue = value
                        // Clearing the email tip on every edit removes a previous sign-up error as
                        // soon as the user types.
                        isShowPopup = value.text.isNotEmpty()
                        onChangeEmailTip("")
                    },
                    { onChangeEmailTip(it) }
                )

                LoginPwd(
                    Modifier.constrainAs(pwd) {
                        top.linkTo(email.bottom)
                    },
                    password,
                    pwdTip,
                    { value ->
                        password = value
                        // Same order as the confirmation's focus check: empty, then under 6
                        // characters, then the regex, with the first failure winning. For example,
                        // "ab12" yields login_pwd_valid. Changing the password does not re-check
                        // the confirmation tip.
                        onchangePwdTip(
                            when {
                                value.isEmpty() -> context.getString(R.string.enter_psw)
                                value.length < 6 -> context.getString(R.string.login_pwd_valid)
                                !PASSWORD_REGEX.matches(value) -> context.getString(R.string.login_psw_valid)
                                else -> ""
                            }
                        )
                    },
                    { onchangePwdTip(it) }
                )

                val confirmContext = LocalContext.current
                ConfirmPwd(
                    Modifier.constrainAs(confirm) {
                        top.linkTo(pwd.bottom)
                    },
                    password,
                    confirmPassword,
                    confirmPwTip,
                    { value ->
                        confirmPassword = value
                        // While typing, only equality is checked; the fuller checks run when the
                        // confirmation field gains focus. For example, with password "abc123",
                        // typing "abc12" shows the mismatch tip, and "abc123" clears it.
                        onChangeConfirmPwdTip(
                            if (value == password) "" else confirmContext.getString(R.string.login_pwd_confirm_valid)
                        )
                    },
                    { onChangeConfirmPwdTip(it) }
                )

                // The enabled flag combines the two validators and the equality check with &&, so
                // any single failure disables the button.
                DTButton(
                    R.string.sign_up,
                    Modifier
                        .constrainAs(signUp) {
                            top.linkTo(confirm.bottom)
                        }
                        .fillMaxSize()
                        .height(46.dp),
                    checkAccountPassword(password) && checkEmail(emailValue.text) && confirmPassword == password,
                    socialBlue,
                    colorResource(R.color.color_4b4b51),
                    white,
                    colorResource(R.color.color_8A8C91)
                ) {
                    // Focus is cleared before the request, and the raw email text and password are
                    // passed unchanged.
                    focusManager.clearFocus()
                    viewModel.signUp(emailValue.text, password)
                }

                EmailSuffix(
                    Modifier
                        .constrainAs(emailSuffix) {
                            top.linkTo(email.bottom)
                        }
                        .offset(0.dp, (-10).dp),
                    isShowPopup,
                    emailValue,
                    {
                        // TextRange(it.length) places the cursor at the end of the chosen address.
                        // This path bypasses the email field's change callback, so the email tip
                        // is not cleared here.
                        emailValue = TextFieldValue(it, TextRange(it.length))
                        isShowPopup = false
                    }
                )
            }
            Spacer(Modifier.height(14.dp))
            SignUpHelp(onLogin)
            Spacer(Modifier.weight(1f))
            UserPolicy(
                onPolicy = onPolicy,
                onTerms = onTerms,
                onAgreement = onAgreement
            )
        }
        // Collected from the view model's state flow; DTLoading is composed last in the Box, so it
        // draws above the whole form while loading is true.
        val loadingState by viewModel.loadingState.collectAsState()
        DTLoading(loadingState.loading) {}
    }
}
