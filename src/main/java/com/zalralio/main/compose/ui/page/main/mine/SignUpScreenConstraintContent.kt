/*
 * Lays out the sign-up form in a ConstraintLayout scope: a back icon, title, email, password and
 * confirmation fields, a sign-up button and an email-suffix popup. Each element is chained below
 * the one before it through constraint references. The field text lives in remembered local state.
 * Each edit first clears its tip through the caller's callback and then may set it again. The
 * button is enabled only when the email and password pass their checks and both password entries
 * match. After each composition, a SideEffect hands scope, start, end and channel to
 * SignUpScreenConstraintSideEffect.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import channel.ConstraintChannel
import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.modifier.click

/**
 * Implements a composable function type, so an instance can be passed wherever composable content
 * is expected; all state and callbacks arrive through the constructor.
 */
class SignUpScreenConstraintContent(
    private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    private val compositionSource: androidx.compose.ui.node.Ref<androidx.constraintlayout.compose.CompositionSource>,
    private val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    private val channel: ConstraintChannel,
    private val start: androidx.compose.runtime.MutableState<Any?>,
    private val end: androidx.compose.runtime.MutableState<Any?>,
    private val onBack: (() -> Unit),
    private val emailTip: String,
    private val onChangeEmailTip: ((String) -> Unit),
    private val pwdTip: String,
    private val onChangePwdTip: ((String) -> Unit),
    private val confirmPwTip: String,
    private val onChangeConfirmPwdTip: ((String) -> Unit),
    private val localFocusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModel: SvSignupViewModel,
    private val isShowPopupDelegate: androidx.compose.runtime.MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown, so a source set earlier is
        // never overwritten here.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clearing the scope before createRefs lets every recomposition receive the seven
        // references afresh and in the same order.
        scope.reset()
        val (backRef, titleRef, emailRef, pwd1Ref,
                pwd2Ref, btnRef, emailDropRef) = scope.createRefs()
        // Email is a TextFieldValue because EmailSuffix replaces the whole value; the passwords
        // are plain strings. All three survive recomposition but not leaving the composition.
        val email = remember { mutableStateOf(TextFieldValue("")) }
        val pwd = remember { mutableStateOf("") }
        val confirmPwd = remember { mutableStateOf("") }
        Image(
            painter = painterResource(R.drawable.ic_back2),
            contentDescription = "backIcon",
            modifier = with(scope) {
                // This constraint block is remembered without keys because it refers only to
                // parent.
                Modifier.constrainAs(
                    backRef,
                    remember {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(constrainAs.parent.start)
                            // The icon is pinned to the top-left corner, and the offset of -10dp
                            // then shifts it left past the parent edge.
                            constrainAs.top.linkTo(constrainAs.parent.top)
                        }
                    },
                )
            }.click(onClick = onBack).size(36.dp).offset(x = -10.dp),
        )
        Title(
            with(scope) {
                Modifier.constrainAs(
                    titleRef,
                    remember(backRef) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(backRef.start)
                            // Each later element links its start to the previous element's start
                            // and its top to its bottom. The margins are 16, 42, 16, 16 and 32dp
                            // down the column. Each block is keyed on the reference it reads.
                            constrainAs.top.linkTo(backRef.bottom, margin = 16.dp)
                        }
                    },
                )
            },
            titleResId = R.string.sign_up,
            contentResId = R.string.signup_note,
        )
        // Read once here so the callbacks can call getString; it is also a remember key, so the
        // callback is rebuilt if the context changes.
        val context = LocalContext.current
        LoginEmail(
            with(scope) {
                Modifier.constrainAs(
                    emailRef,
                    remember(titleRef) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(titleRef.start)
                            constrainAs.top.linkTo(titleRef.bottom, margin = 42.dp)
                        }
                    },
                )
            },
            email = email.value,
            tip = emailTip,
            onValueChange = remember(onChangeEmailTip, context) {
                { textFileValue: TextFieldValue ->
                    onChangeEmailTip("")
                    // The tip is cleared before the checks run. For "ab", the popup flag is set
                    // and the not_email tip appears. For "ab@c", the flag is left as it was,
                    // because nothing here sets it to false. Empty text leaves the tip empty.
                    email.value = textFileValue
                    if (email.value.text.isNotEmpty()
                        && !email.value.text.contains("@")
                    ) {
                        isShowPopupDelegate.value = true
                    }
                    if (!checkEmail(textFileValue.text) && textFileValue.text.isNotEmpty()) {
                        onChangeEmailTip(context.getString(R.string.not_email))
                    }
                }
            },
            onFocusChanged = remember(onChangeEmailTip) {
                { focusState: FocusState ->
                    if (focusState.isFocused) {
                        // Focusing the field wipes any error, so a tip only reappears after the
                        // next edit.
                        onChangeEmailTip("")
                    }
                }
            },
        )
        LoginPwd(
            with(scope) {
                Modifier.constrainAs(
                    pwd1Ref,
                    remember(emailRef) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(emailRef.start)
                            constrainAs.top.linkTo(emailRef.bottom, margin = 16.dp)
                        }
                    },
                )
            },
            pwd = pwd.value,
            tip = pwdTip,
            onValueChange = remember(onChangePwdTip, context) {
                { value: String ->
                    onChangePwdTip("")
                    pwd.value = value
                    // An empty password keeps the tip cleared; a non-empty one that fails
                    // checkAccountPassword gets the format error.
                    if (!checkAccountPassword(value) && value.isNotEmpty()) {
                        onChangePwdTip(context.getString(R.string.password_format_error))
                    }
                }
            },
            pwdFocusChange = remember(onChangePwdTip) {
                { focusState: FocusState ->
                    if (focusState.isFocused) {
                        onChangePwdTip("")
                    }
                }
            },
        )

        // A second read of the same composition local, used as the key for the confirmation
        // callback.
        val confirmPwdContext = LocalContext.current
        ConfirmPwd(
            with(scope) {
                Modifier.constrainAs(
                    pwd2Ref,
                    remember(pwd1Ref) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(pwd1Ref.start)
                            constrainAs.top.linkTo(pwd1Ref.bottom, margin = 16.dp)
                        }
                    },
                )
            },
            pwd = pwd.value,
            currentPwd = confirmPwd.value,
            tip = confirmPwTip,
            onValueChange = remember(onChangeConfirmPwdTip, confirmPwdContext) {
                { value: String ->
                    onChangeConfirmPwdTip("")
                    confirmPwd.value = value
                    // The mismatch tip is recomputed only when the confirmation text changes. The
                    // button's enabled check below compares the two values on every recomposition.
                    if (value.isNotEmpty() && value != pwd.value) {
                        onChangeConfirmPwdTip(confirmPwdContext.getString(R.string.password_not_match))
                    }
                }
            },
            pwdFocusChange = remember(onChangeConfirmPwdTip) {
                { focusState: FocusState ->
                    if (focusState.isFocused) {
                        onChangeConfirmPwdTip("")
                    }
                }
            },
        )
        DTButton(
            text = R.string.sign_up,
            modifier = with(scope) {
                Modifier.constrainAs(
                    btnRef,
                    remember(pwd2Ref) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(pwd2Ref.start)
                            constrainAs.top.linkTo(pwd2Ref.bottom, margin = 32.dp)
                        }
                    },
                )
            }.fillMaxWidth().height(46.dp),
            enabled = checkAccountPassword(pwd.value)
                    && checkEmail(email.value.text)
                    && confirmPwd.value == pwd.value,
            socialBlue,
            colorResource(R.color.color_4b4b51),
            white,
            colorResource(R.color.color_8A8C91),
            onClick = remember(localFocusManager, viewModel) {
                {
                    // Focus is dropped from whichever field holds it before registration starts.
                    localFocusManager.clearFocus()
                    // The email text doubles as the user name.
                    viewModel.registerUserInfo(
                        userName = email.value.text,
                        password = pwd.value,
                    )
                }
            },
        )
        // Anchored directly under the email field and pulled up by 10dp. It is composed last, so
        // it is placed after the other children and overlaps the password field.
        EmailSuffix(
            with(scope) {
                Modifier.constrainAs(
                    emailDropRef,
                    remember(emailRef) {
                        { constrainAs: ConstrainScope ->
                            constrainAs.start.linkTo(emailRef.start)
                            constrainAs.top.linkTo(emailRef.bottom)
                        }
                    },
                )
            }.offset(y = -10.dp),
            isShowPopup = isShowPopupDelegate.value,
            email = email.value,
            onEmailChanged = remember {
                { value: TextFieldValue ->
                    isShowPopupDelegate.value = true
                    // Picking a suffix writes the email directly and skips the email validation
                    // callback, so the email tip is not recomputed here.
                    email.value = value
                }
            },
        )

        // Remembered per scope and channel, while start and end are passed as the same state
        // objects. SideEffect runs it after every successful composition.
        val runnable = remember(scope, channel) {
            SignUpScreenConstraintSideEffect(scope, start, end, channel)
        }
        SideEffect(effect = runnable)
    }
}
