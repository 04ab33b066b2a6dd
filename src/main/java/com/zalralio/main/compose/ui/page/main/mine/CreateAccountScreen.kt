/*
 * Renders a password form for creating an account bound to the signed-in social identity, and
 * handles what the view model reports back. CreateAccountRoute owns the password tip text, so both
 * the screen's local checks and the server results write the same message, and the latest write
 * wins. The screen checks each edit locally and sends the password through model.createAccount.
 * HandleCreateAccountEvent collects the view model's one-shot events and turns them into tip
 * changes, toasts or navigation. Before an account reaches a navigation callback, its avatar URL
 * is percent-encoded.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.config.PASSWORD_REGEX
import kotlinx.coroutines.flow.SharedFlow
import java.net.URLEncoder

/**
 * Connects the screen and the event handler to one view model, so events from createAccount reach
 * the handler on the same instance.
 */
@Composable
fun CreateAccountRoute(
    info: BindAccountBean,
    model: SvCreateAccountViewModel = viewModel(),
    onBindAnotherAccount: (BindAccountBean) -> Unit,
    onBindEmail: (BindAccountBean) -> Unit,
    onCreateAccountSuccess: () -> Unit,
    onBack: () -> Unit
) {
    // Hoisted to this level because two composables write it: the screen's validator and
    // HandleCreateAccountEvent.
    var pwdTip by remember { mutableStateOf("") }
    CreateAccountScreen(
        info = info,
        pwdTip = pwdTip,
        model = model,
        onchangePwdTip = {
            pwdTip = it
        },
        onBindAnotherAccount = {
            onBindAnotherAccount.invoke(info.copy(avatar = URLEncoder.encode(info.avatar)))
        },
        onBack = onBack
    )
    // The same encoding runs here on the account carried by the event handler's callback.
    HandleCreateAccountEvent(
        info,
        model.createAccountEvent,
        onCreateAccountSuccess = onCreateAccountSuccess,
        onchangePwdTip = {
            pwdTip = it
        },
        onBindEmail = {
            onBindEmail.invoke(it.copy(avatar = URLEncoder.encode(it.avatar)))
        }
    )
}

/**
 * Stateless about the tip, which it only displays and reports through onchangePwdTip. It owns only
 * the typed password.
 */
@Composable
fun CreateAccountScreen(
    info: BindAccountBean,
    pwdTip: String,
    model: SvCreateAccountViewModel = viewModel(),
    onchangePwdTip: (String) -> Unit,
    onBindAnotherAccount: (BindAccountBean) -> Unit,
    onBack: () -> Unit
) {

    val controller = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Kept only here: it feeds createAccount on click and the button's enabled check, and resets
    // when the screen leaves composition.
    var passwardTxt by remember { mutableStateOf("") }

    val context = LocalContext.current

    // Feeds only the DTLoading overlay at the bottom of the Box.
    val state = model.state.collectAsState()
    val scrollState = rememberScrollState()

    // A tap outside the fields drops focus and hides the keyboard. The keyboard controller can be
    // null, hence the safe call.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .click {
                focusManager.clearFocus()
                controller?.hide()
            }
            .fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_common_bg_dt), contentDescription = "background",
            modifier = Modifier.fillMaxSize()
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_back2),
                contentDescription = "iconBack",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .click(onBack)
                    .size(36.dp)
            )

            Text(
                text = stringResource(id = R.string.bind_account_id),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600
                )
            )

            Spacer(Modifier.height(30.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(16.dp))
                // Loaded asynchronously from info.avatar, which is passed here unencoded.
                AsyncImage(
                    model = info.avatar,
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(36.dp)
                        .clip(RoundedCornerShape(6.dp))
                )

                Spacer(Modifier.width(16.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_google),
                    contentDescription = "avatar",
                    modifier = Modifier
                        .size(36.dp)
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = info.displayName,
                    style = TextStyle(
                        color = white,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700
                    )
                )
            }
            Spacer(Modifier.height(12.dp))

            Text(
                text = stringResource(id = R.string.please_enter_an_account_email_you_want_to_bind),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700
                )
            )

            Spacer(Modifier.height(7.dp))

            // The arguments are the modifier, the current text, the tip to show, the edit callback
            // and a callback LoginPwd can use to set the tip itself.
            LoginPwd(Modifier.padding(horizontal = 20.dp),
                passwardTxt,
                pwdTip,
                {
                    passwardTxt = it
                    // Checks run in order and only the first failure is shown. An empty field asks
                    // for a password before length or format are checked.
                    if (passwardTxt.isEmpty()) {
                        onchangePwdTip.invoke(context.getString(R.string.enter_psw))
                    } else {
                        // Length must be 6 to 16 inclusive: "abc" (3) and a 17-character entry
                        // both get the length tip, while "abcdef" (6) moves on to the regex.
                        if (passwardTxt.length < 6 || passwardTxt.length > 16) {
                            onchangePwdTip.invoke(context.getString(R.string.login_pwd_valid))
                        } else if (PASSWORD_REGEX.matches(passwardTxt).not()) {
                            onchangePwdTip.invoke(context.getString(R.string.login_psw_valid))
                        } else {
                            // An empty string clears the tip once every check passes.
                            onchangePwdTip.invoke("")
                        }
                    }
                },
                { it ->
                    onchangePwdTip.invoke(it)
                })
            Spacer(Modifier.height(116.dp))
            // enabled is recomputed by checkAccountPassword on each recomposition of the typed
            // text. On click it clears focus and submits account, password and info.state; the
            // outcome arrives later as a CreateAccountEvent.
            DTButton(text = R.string.create_account,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxSize()
                    .height(46.dp),
                enabled = checkAccountPassword(passwardTxt),
                backgroundColor = socialBlue,
                disabledBackgroundColor = colorResource(id = R.color.color_4b4b51),
                contentColor = white,
                disabledContentColor = colorResource(id = R.color.color_8A8C91),

                onClick = {
                    focusManager.clearFocus()
                    model.createAccount(info.account, passwardTxt, info.state)
                })
            Spacer(Modifier.height(20.dp))
            // Always enabled. It passes the raw info; CreateAccountRoute's callback does the
            // avatar encoding.
            DTButton(text = R.string.bind_another_email,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxSize()
                    .height(46.dp),
                enabled = true,
                backgroundColor = socialBlue,
                disabledBackgroundColor = colorResource(id = R.color.color_4b4b51),
                contentColor = white,
                disabledContentColor = colorResource(id = R.color.color_8A8C91),

                onClick = {
                    focusManager.clearFocus()
                    onBindAnotherAccount.invoke(info)
                })
            Spacer(Modifier.height(20.dp))
        }
        // Drawn last in the Box so it sits above the form; its callback does nothing.
        DTLoading(state.value) { }
    }
}

/**
 * Maps each CreateAccountEvent to a side effect: a tip change, a toast, success navigation, or a
 * toast followed by a move to email binding.
 */
@Composable
private fun HandleCreateAccountEvent(
    info: BindAccountBean,
    event: SharedFlow<CreateAccountEvent>,
    onCreateAccountSuccess: () -> Unit,
    onchangePwdTip: (String) -> Unit,
    onBindEmail: (BindAccountBean) -> Unit,
) {
    val context = LocalContext.current
    // Keyed on the flow instance, so collection restarts only if a different flow is passed, and
    // stops when this leaves composition.
    LaunchedEffect(event) {
        event.collect { event ->
            when (event) {
                // BindFail and CommonError share one generic network-error toast.
                CreateAccountEvent.BindFail,
                CreateAccountEvent.CommonError -> {
                    Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
                }

                // A server-side length rejection uses login_psw_length_valid, a different string
                // from the local length tip login_pwd_valid.
                CreateAccountEvent.PasswordLengthError -> {
                    onchangePwdTip.invoke(context.getString(R.string.login_psw_length_valid))
                }

                // A server-side format rejection reuses the same string as the local regex check.
                CreateAccountEvent.PasswordFormatError -> {
                    onchangePwdTip.invoke(context.getString(R.string.login_psw_valid))
                }

                // Only this event completes the flow; every other event leaves the user on this
                // screen or sends them to email binding.
                CreateAccountEvent.Success -> {
                    onCreateAccountSuccess.invoke()
                }

                // The member account is already linked to another Google account, so after the
                // toast the user is sent to bind an email instead.
                CreateAccountEvent.HasBindGoogle -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.the_member_account_has_been_linked_to_another_google_account),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBindEmail.invoke(info)
                }

                // The same handling as the Google case, for an existing Facebook link.
                CreateAccountEvent.HasBindFaceBook -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.the_member_account_has_been_linked_to_another_facebook_account),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBindEmail.invoke(info)
                }

                // A wrong password is shown as a tip under the field, not as a toast.
                CreateAccountEvent.PasswordError -> {
                    onchangePwdTip.invoke(context.getString(R.string.please_enter_the_correct_password))
                }

                // The current Google identity already belongs to another member. This only shows a
                // toast and does not navigate, unlike HasBindGoogle.
                CreateAccountEvent.GoogleHasBind -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.the_current_google_account_is_already_bound_to_another_member_account),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // The Facebook counterpart of GoogleHasBind, also toast only.
                CreateAccountEvent.FaceBookHasBind -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.the_current_facebook_account_is_already_bound_to_another_member_account),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
