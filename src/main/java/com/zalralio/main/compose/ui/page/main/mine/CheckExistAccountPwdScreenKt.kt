/*
 * Shows a bind-account screen where the user confirms an existing account by entering its
 * password, then chains two view-model calls to finish the binding. Typing goes through the
 * route's onPasswordChanged, which caps the text at 16 characters and sets a tip, and pressing
 * Next asks SvCheckExistAccountPwdViewModel to check the password. Its CheckPasswordEvent stream
 * is collected by HandleCheckPwdEvent, whose Success case calls
 * SvCreateAccountViewModel.createAccount. That model's CreateAccountEvent stream is collected by
 * HandleBindAccountEvent, which reports errors as toasts or tips and ends in onBindSuccess or
 * onBindEmail. The password and tip live as state in the route and are shared by the screen and
 * both handlers, and the loading overlay shows while either model's state is true.
 */
@file:JvmName("CheckExistAccountPwdScreenKt")
package com.zalralio.main.compose.ui.page.main.mine

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.zalralio.main.R
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.config.PASSWORD_REGEX
import kotlinx.coroutines.flow.SharedFlow

/**
 * Owns the password and tip state and wires the two view models to the stateless screen and the
 * two event handlers. All three callers write into the same pwdTip, so a server-side error
 * replaces whatever local validation last wrote, and the next keystroke overwrites it again.
 */
@Composable
fun CheckExistAccountPwdRoute(
    info: BindAccountBean,
    model: SvCheckExistAccountPwdViewModel = viewModel<SvCheckExistAccountPwdViewModel>(),
    svModel: SvCreateAccountViewModel = viewModel<SvCreateAccountViewModel>(),
    onBindSuccess: () -> Unit, onBindEmail: (info: BindAccountBean) -> Unit, onBack: () -> Unit
) {
    val context = LocalContext.current
    var pwdTip = remember { mutableStateOf("") }
    var password = remember { mutableStateOf("") }
    var createAccountListenerState = svModel.state.collectAsState()
    var checkStrategyState = model.state.collectAsState()

    // Loading is the OR of both models' states, so the overlay stays up from the password check
    // through account creation; for example, false || true gives true while createAccount is
    // running. Keying remember on both values rebuilds the derived state whenever either one
    // changes.
    val loading by  remember(createAccountListenerState.value, checkStrategyState.value) {
        derivedStateOf {
            createAccountListenerState.value||checkStrategyState.value
        }
    }
    // Input is cut to its first 16 characters before any check, so a pasted 20-character string is
    // stored as its first 16. The tip is then chosen in this order: empty, bad length, regex
    // mismatch, otherwise cleared.
    CheckExistAccountPwdScreen(info,password.value,pwdTip.value, loading= loading,onchangePwdTip = {
        pwdTip.value = it
    },
        onPasswordChanged = {
            password.value = if (it.length > 16) it.substring(0, 16) else it
            if (password.value.isEmpty()) {

                // Empty input, for example after deleting the last character, asks the user to
                // enter a password.
                pwdTip.value =  context.getString(R.string.enter_psw)
            } else if (password.value.length<6||password.value.length>16) {
                // A 5-character value such as abcde lands here and gets the length tip.
                pwdTip.value =  context.getString(R.string.login_pwd_valid)
            } else if (PASSWORD_REGEX.matches(password.value).not()) {
                // Values of 6 to 16 characters reach the format check; matches() requires the
                // whole string to fit PASSWORD_REGEX, so a single rejected character is enough to
                // show the format tip.
                pwdTip.value =  context.getString(R.string.login_psw_valid)
            }else{
                // Clearing the tip only marks the input as locally valid; the Next button's state
                // is computed separately in the screen.
                pwdTip.value = ""
            }
        }, onBack = onBack
    )

    // Runs the second step only after the server accepts the password. createAccount receives
    // password.value as read when Success arrives, so it gets the text held at that moment,
    // together with info.account and info.state.
    HandleCheckPwdEvent(
        event = model.checkPasswordEvent,
        onCheckPwdSuccess = {
            svModel.createAccount(info.account, password.value, info.state)
        },
        onchangePwdTip = {
            pwdTip.value = it
        },
    )
    // Handles the outcome of createAccount; info is passed along so the already-linked cases can
    // hand the same account on to onBindEmail.
    HandleBindAccountEvent(info,
        svModel.createAccountEvent, onBindSuccess = onBindSuccess, onchangePwdTip = {
            pwdTip.value = it
        }, onBindEmail
    )
}

/**
 * Holds no state of its own beyond focus handling: it renders info and the given password and tip,
 * and reports edits upward. When model is left at its default, viewModel() returns the instance
 * scoped to the current ViewModelStoreOwner, the same one the route gets from its own default, so
 * Next and the event handler work with one object.
 */
@Composable
fun CheckExistAccountPwdScreen(
   info: BindAccountBean,
    password: String,
    pwdTip: String,
    loading: Boolean,
    model: SvCheckExistAccountPwdViewModel = viewModel<SvCheckExistAccountPwdViewModel>(),
    onchangePwdTip: (String) -> Unit,
    onPasswordChanged: (String) -> Unit,
    onBack: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Tapping anywhere on the root box drops focus from the password field and hides the keyboard;
    // keyboardController can be null, hence the ?. call.
    Box(
        modifier = Modifier
            .click {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            .fillMaxSize()
    ) {
        // Drawn first so that the rest of the Box content sits on top of it.
        Image(
            painter = painterResource(id = R.drawable.bg_common_bg_dt),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize()
        )
        // Scrolls vertically so the fixed spacers and the button stay reachable when the keyboard
        // or a small screen leaves less height.
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .statusBarsPadding().fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_top_bar_back),
                contentDescription = "iconBack",
                modifier =
                    Modifier.padding(start = 20.dp)
                        .click {
                            onBack()
                        }.size(30.dp))
            Text(
                text = stringResource(R.string.bind_account_id),
                modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                style = TextStyle(
                        color = White,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.W600
                                )
                    )
            Spacer(modifier = Modifier.height(30.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.width(16.dp))
                // Coil loads info.avatar asynchronously, and the 6dp clip rounds its corners.
                AsyncImage(
                    model = info.avatar,
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(6.dp))
                )
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_google),
                    contentDescription = "avatar",
                    modifier = Modifier.size(36.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                        text = info.displayName,
                        style = TextStyle(
                                color = White,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.W700
                                )
                    )
            }

            Spacer(modifier = Modifier.height(12.dp))
            Text(
                    text =
                            stringResource(
                                    R.string.to_ensure_the_security_of_your_account_please_enter_the_password_of_the_account_email_to_confirm_the_binding
                            ),
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
                            style = TextStyle(
                                    color = White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.W700
                                )
                    )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                    text = info.account,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
                            style = TextStyle(
                                    color = White,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.W700
                                )
                    )
            Spacer(modifier = Modifier.height(7.dp))
            // LoginPwd gets the current password and tip and forwards edits and tip changes back
            // to the route through these lambdas.
            LoginPwd(
                Modifier.padding(horizontal = 20.dp),
                password,
                pwdTip,
                { onPasswordChanged(it) },
                { onchangePwdTip(it) }
            )
            Spacer(modifier = Modifier.height(116.dp))
            // The third argument is recomputed from checkAccountPassword(password) on every
            // recomposition, so it follows each keystroke.
            DTButton(
                R.string.next,
                Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxSize()
                    .height(46.dp),
                checkAccountPassword(password),
                SocialBlue,
                colorResource(R.color.color_4b4b51),
                White,
                colorResource(R.color.color_8A8C91)
            ) {
                // Focus is cleared before the request so the keyboard closes. The check uses
                // info.account and the typed password, and its result comes back through
                // checkPasswordEvent.
                focusManager.clearFocus()
                model.checkAccountPassword(info.account, password)
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Declared last in the Box so it is drawn above the form while loading is true; its lambda
        // is empty.
        DTLoading(loading) {

        }

       }
}
/**
 * Collects create-account events for as long as this composable stays in composition; a
 * LaunchedEffect keyed on the flow restarts collection only if a different flow instance is
 * passed. Network-type failures show a toast, password errors go to the tip under the field, and
 * the two already-linked cases show a toast and then call onBindEmail with the same info.
 */
@Composable
private fun HandleBindAccountEvent(info: com.zalralio.main.bean.BindAccountBean,
    event: SharedFlow<CreateAccountEvent>,
    onBindSuccess: () -> Unit,
    onchangePwdTip: (String) -> Unit,
    onBindEmail: (info: com.zalralio.main.bean.BindAccountBean) -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(event) {
        event.collect { event ->
            when (event) {
                CreateAccountEvent.CommonError -> {
                    Toast.makeText(context, context.getString(
                            R.string.network_error
                    ), Toast.LENGTH_SHORT).show()
                }
                CreateAccountEvent.BindFail ->{
                    Toast.makeText(context, context.getString(
                            R.string.network_error
                    ), Toast.LENGTH_SHORT).show()
                }
                // Server-side password errors reuse the same tip slot as local validation, so they
                // appear under the field rather than as a toast.
                CreateAccountEvent.PasswordError -> {
                    onchangePwdTip(
                        context.getString(R.string.please_enter_the_correct_password)
                    )
                }
                CreateAccountEvent.PasswordLengthError -> {
                    onchangePwdTip(
                        context.getString(R.string.login_psw_length_valid)
                    )
                }
                CreateAccountEvent.PasswordFormatError -> {
                    onchangePwdTip(
                        context.getString(R.string.login_psw_valid)
                    )
                }
                CreateAccountEvent.FaceBookHasBind -> {
                    Toast.makeText(context, context.getString(
                            R.string.the_current_facebook_account_is_already_bound_to_another_member_account
                    ), Toast.LENGTH_SHORT).show()
                }
                CreateAccountEvent.HasBindFaceBook -> {
                    Toast.makeText(context, context.getString(
                            R.string.the_member_account_has_been_linked_to_another_facebook_account
                    ), Toast.LENGTH_SHORT).show()
                    // The toast is shown first, then onBindEmail is called, so the message appears
                    // as the flow moves on to email binding.
                    onBindEmail(info)
                }
                CreateAccountEvent.GoogleHasBind -> {
                    Toast.makeText(context, context.getString(
                            R.string.the_current_google_account_is_already_bound_to_another_member_account
                    ), Toast.LENGTH_SHORT).show()
                }
                CreateAccountEvent.HasBindGoogle -> {
                    Toast.makeText(context, context.getString(
                            R.string.the_member_account_has_been_linked_to_another_google_account
                    ), Toast.LENGTH_SHORT).show()
                    onBindEmail(info)
                }
                // Only this case calls onBindSuccess.
                CreateAccountEvent.Success -> {
                    onBindSuccess()
                }

            }
        }

    }

}
/**
 * Maps each password-check result to the UI: a network failure becomes a toast, the three password
 * problems become field tips, and success triggers account creation.
 */
@Composable
private fun HandleCheckPwdEvent(
    event: SharedFlow<CheckPasswordEvent>,
    onCheckPwdSuccess: () -> Unit,
    onchangePwdTip: (String) -> Unit
) {
    val context = LocalContext.current
    // 监听 ViewModel 事件
    LaunchedEffect(event) {
        event.collect { event ->
            when (event) {
                CheckPasswordEvent.CommonError -> {
                    Toast.makeText(context, context.getString(
                            R.string.network_error
                    ), Toast.LENGTH_SHORT).show()
                }
                CheckPasswordEvent.PasswordError -> {
                    onchangePwdTip(
                        context.getString(R.string.please_enter_the_correct_password)
                    )
                }
                CheckPasswordEvent.PasswordLengthError -> {
                    onchangePwdTip(
                        context.getString(R.string.login_psw_length_valid)
                    )
                }
                CheckPasswordEvent.PasswordFormatError -> {
                    onchangePwdTip(
                        context.getString(R.string.login_psw_valid)
                    )
                }
                // Success does not change the tip or navigate by itself; it starts createAccount
                // through the route, and that result arrives in HandleBindAccountEvent.
                CheckPasswordEvent.Success -> {
                    onCheckPwdSuccess()
                }

            }

        }
    }
}
