/*
 * Composes the login screen inside a ConstraintLayout scope: back icon, title, Google login, email
 * and password fields, a login button and an email-suffix popup. Each element is tied to a layout
 * reference, and most constraints are built from an earlier element's reference. Every invocation
 * resets the scope and recreates the references in the same order, then ends with a SideEffect
 * that gets the scope, the start and end set holders and the channel.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import com.zalralio.main.AppResources
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.modifier.click
import channels.ConstraintChannel

private class LoginScreenConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: ConstraintChannel,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val onBack: () -> Unit,
    private val viewModel: DTLoginViewModel,
    private val emailTip: String,
    private val onChangeEmailTip: (String) -> Unit,
    private val pwdTip: String,
    private val onchangePwdTip: (String) -> Unit,
    private val localFocusManager: FocusManager,
    private val isShowPopupDelegate: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        contentTracker.value = Unit
        // Only an Unknown source is promoted to Content; any other recorded value is left as is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs makes the reference numbering start over, so recompositions
        // reuse the same seven references instead of adding new ones.
        scope.reset()
        val (backIcon, title, googleLogin, emailEdit, pwdEdit, pwdButton, emailSuffix) = scope.createRefs()
        // Email is a TextFieldValue, which keeps selection as well as text, while the password is
        // a plain String; both are handed as MutableState to the handlers so those can write back.
        val email = remember { mutableStateOf(TextFieldValue("")) }
        val password = remember { mutableStateOf("") }
        // start back icon
        Image(
            painterResource(AppResources.drawable.ic_back2),
            "backIcon",
            modifier = scope
                .constrainAs(Modifier, backIcon, backIconConstraint)
                .click(onBack)
                .size(36.dp)
                .offset(x = (-10).dp)
        )
        // start title
        Title(
            scope.constrainAs(
                Modifier, title, remember(
                    backIcon
                ) {
                    // Keyed on backIcon, so the title constraint is rebuilt only when that
                    // reference changes; every constraint below follows the same pattern.
                    titleConstraint(
                        backIcon
                    )
                }
            ),
            AppResources.string.log_in,
            AppResources.string.an_account_will_be_automatically_created_if_you_haven_t_registered_yet
        )
        // start google login
        GoogleLogin(
            scope.constrainAs(
                Modifier, googleLogin, remember(
                    title
                ) {
                    emailConstraint(
                        title
                    )
                }
            ),
            remember(
                viewModel
            ) { googleLoginConstraint(viewModel) }
        )
        // Read on each composition and used as a remember key, so the field change handlers are
        // recreated if the context changes.
        val context = LocalContext.current
        // start email edit
        LoginEmail(
            scope.constrainAs(
                Modifier, emailEdit, remember(
                    googleLogin
                ) {
                    emailFieldConstraint(
                        googleLogin
                    )
                }
            ),
            email.value,
            emailTip,
            remember(
                onChangeEmailTip,
                context
            ) { emailChangeHandler(onChangeEmailTip, context, email, isShowPopupDelegate) },
            remember(
                onChangeEmailTip
            ) { emailTipHandler(onChangeEmailTip) }
        )
        // start pwd edit
        LoginPwd(
            scope.constrainAs(
                Modifier, pwdEdit, remember(
                    emailEdit
                ) {
                    pwdConstraint(
                        emailEdit
                    )
                }
            ),
            password.value,
            pwdTip,
            remember(
                onchangePwdTip,
                context
            ) { pwdChangeHandler(onchangePwdTip, context, password) },
            remember(onchangePwdTip) { pwdTipHandler(onchangePwdTip) }
        )
        // Enabled is recomputed from the current values on each composition; with &&,
        // checkAccountPassword runs only after checkEmail passes, and either check failing
        // disables the button.
        DTButton(
            text = AppResources.string.login,
            modifier = scope.constrainAs(
                Modifier, pwdButton, remember(
                    pwdEdit
                ) {
                    pwdFieldConstraint(
                        pwdEdit
                    )
                }
            )
                .fillMaxSize()
                .height(46.dp),
            enabled = checkEmail(email.value.text) && checkAccountPassword(password.value),
            backgroundColor = socialBlue,
            disabledBackgroundColor = colorResource(AppResources.color.color_4b4b51),
            contentColor = white,
            disabledContentColor = colorResource(AppResources.color.color_8A8C91),
            onClick = remember(localFocusManager, viewModel) {
                // Keys leave out email and password because the handler gets their state holders,
                // not the current text.
                loginClickHandler(localFocusManager, viewModel, email, password)
            }
        )
        // start suffix
        EmailSuffix(
            modifier = scope.constrainAs(
                Modifier, emailSuffix, remember(
                    emailEdit
                ) {
                    // Anchored to emailEdit, like the password field, then shifted up 5dp;
                    // visibility comes from the popup flag that the email change handler also
                    // receives.
                    suffixConstraint(
                        emailEdit
                    )
                }
            ).offset(0.dp, (-5).dp),
            isShow = isShowPopupDelegate.value,
            inputValue = email.value,
            onClick = remember { suffixChangeHandler(email, isShowPopupDelegate) }
        )
        // set up start/end sets
        SideEffect(remember(scope, channel) { sideEffectHandler(scope, start, end, channel) })
    }
}
