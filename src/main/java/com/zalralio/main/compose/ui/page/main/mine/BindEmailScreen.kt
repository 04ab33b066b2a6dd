/*
 * Collects an email address to bind to the account described by a BindAccountBean, then sends the
 * user on according to what the view model reports about that address. BindEmailRoute owns the
 * text and tip state and passes them down to BindEmailScreen. It listens to the view model's
 * bindEmailEvent flow through HandleBindEmailEvent. Pressing Next sends the text to
 * checkEmailRegister, and the event that comes back either sets an inline tip, shows a toast, or
 * calls one of three navigation callbacks with a copy of the bean. Both composables get the view
 * model from viewModel(), which returns the same instance for the same owner, so the check and its
 * event meet in one object.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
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
import kotlinx.coroutines.flow.SharedFlow
import java.net.URLEncoder

/**
 * Stateful entry point that keeps the typed email and the error tip, cleans each edit before
 * storing it, and turns view model events into navigation callbacks. Every callback gets info with
 * its avatar URL-encoded. The check-password and create-account paths also replace account with
 * the email text, while the bind-another path keeps the bean's own account.
 */
@Composable
fun BindEmailRoute(
    info: BindAccountBean,
    model: BindEmailViewModel = viewModel(),
    onBack: () -> Unit,
    onCheckPassword: (BindAccountBean) -> Unit,
    onNeedCreateAccount: (BindAccountBean) -> Unit,
    onBindAnotherAccount: (BindAccountBean) -> Unit
) {
    // Held as a TextFieldValue rather than a String so the cursor position can be set explicitly
    // when input is cut short.
    var email by remember { mutableStateOf(TextFieldValue("")) }
    // Empty means no tip; in this file only the email format error event writes a message here.
    var emailTip by remember { mutableStateOf("") }
    // The lambdas read email through its state delegate, so the account sent on navigation is the
    // text at the moment the event arrives, not at first composition.
    HandleBindEmailEvent(
        event = model.bindEmailEvent,
        onChangeEmailTip = { emailTip = it },
        onCheckPassword = {
            onCheckPassword(
                info.copy(
                    avatar = URLEncoder.encode(info.avatar),
                    account = email.text
                )
            )
        },
        onNeedCreateAccount = {
            onNeedCreateAccount(
                info.copy(
                    avatar = URLEncoder.encode(info.avatar),
                    account = email.text
                )
            )
        },
        onBindAnotherAccount = {
            onBindAnotherAccount(
                info.copy(
                    avatar = URLEncoder.encode(info.avatar)
                )
            )
        }
    )

    // Edits pass through onEmailChanged before being stored. Input made only of spaces is emptied,
    // for example "   " becomes "", which keeps Next disabled. Text that is not blank keeps its
    // spaces.
    BindEmailScreen(
        email = email,
        info = info,
        emailTip = emailTip,
        onBack = onBack,
        onEmailChanged = {
            var newEmail = it
            if (newEmail.text.isBlank())
                newEmail = TextFieldValue(newEmail.text.replace(" ", ""))
            // limit input to 50 characters and keep the cursor at the end
            if (newEmail.text.length > 50) {
                // For example, pasting 60 characters keeps the first 50 and puts the cursor at
                // index 50; building a fresh TextFieldValue also drops any earlier selection.
                val limited = newEmail.text.substring(0, 50)
                newEmail = TextFieldValue(limited, TextRange(limited.length))
            }
            email = newEmail
        }
    )

    // Feeds the current bindEmailState to DTLoading; the content lambda is empty.
    DTLoading(
        model.bindEmailState.collectAsState().value
    ) {

    }
}


/**
 * Lays out the bind form: back button, title, a row with the avatar, the ic_google image and the
 * display name from info, the email field with its tip, and a Next button. It keeps no text state
 * of its own; edits leave through onEmailChanged, and only the Next press talks to the model.
 */
@Composable
fun BindEmailScreen(
    email: TextFieldValue,
    info: BindAccountBean,
    emailTip: String,
    model: BindEmailViewModel = viewModel(),
    onBack: () -> Unit,
    onEmailChanged: (TextFieldValue) -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()

    // Tapping the background clears focus and hides the soft keyboard; keyboardController may be
    // null, hence the safe call.
    Box(
        modifier = Modifier
            .click {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            .fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {

        Image(
            painter = painterResource(id = R.drawable.bg_common_bg_dt),
            contentDescription = "background",
            modifier = Modifier.fillMaxSize()
        )
        // Scrolls vertically so content taller than the screen, including the 116dp gap above
        // Next, can still be reached.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_top_bar_back),
                contentDescription = "iconBack",
                modifier = Modifier
                    .padding(start = 20.dp)
                    .click(onClick = onBack)
                    .size(30.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.bind_account_id),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W600,
                )
            )
            Spacer(modifier = Modifier.height(30.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(16.dp))
                // Loads info.avatar as given; the URL-encoded form is built only for the
                // navigation callbacks.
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
                    modifier = Modifier
                        .size(36.dp)
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text(
                    text = info.displayName,
                    style = TextStyle(
                        color = white,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                    )
                )
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.please_enter_an_account_email_you_want_to_bind),
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    color = white,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                )
            )
            Spacer(modifier = Modifier.height(30.dp))
            BindEmailTextField(email = email, onEmailChanged = onEmailChanged)

            Spacer(modifier = Modifier.height(3.dp))
            // The tip Text stays in the layout even when empty, and its color animates from
            // transparent to the error red once a tip is set.
            Text(
                text = emailTip,
                style = TextStyle(
                    color = animateColorAsState(
                        targetValue = if (emailTip.isNotEmpty()) colorResource(id = R.color.color_F44548) else Color.Transparent
                    ).value,
                    fontSize = 12.sp
                )
            )

            Spacer(modifier = Modifier.height(116.dp))
            // Enabled as soon as the field holds any text. Format checking is done by
            // checkEmailRegister, and its answer comes back as a BindEmailEvent handled in
            // BindEmailRoute, with EmailFormatError filling the tip.
            DTButton(
                text = R.string.next,
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxSize()
                    .height(46.dp),
                backgroundColor = socialBlue,
                disabledBackgroundColor = colorResource(id = R.color.color_4b4b51),
                contentColor = white,
                disabledContentColor = colorResource(id = R.color.color_8A8C91),
                enabled = email.text.isNotEmpty(),
                onClick = {
                    focusManager.clearFocus()
                    model.checkEmailRegister(email.text)
                }
            )

            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    // Collects the same loading state that BindEmailRoute also passes to DTLoading.
    DTLoading(
        model.bindEmailState.collectAsState().value
    ) {

    }
}

/**
 * Single-line email input drawn on a rounded CircleShape background, with a hint shown while it is
 * empty.
 */
@Composable
fun BindEmailTextField(
    modifier: Modifier = Modifier,
    email: TextFieldValue,
    onEmailChanged: (TextFieldValue) -> Unit
) {

    Box(
        modifier = modifier
            .padding(start = 25.dp, end = 25.dp)
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.colorViewBackground),
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // The Email keyboard type only changes the soft keyboard layout and does not limit which
        // characters can be entered, so the trimming and length limit live in BindEmailRoute.
        BasicTextField(
            value = email,
            onValueChange = onEmailChanged,
            modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .padding(start = 16.dp),
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 15.sp
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email
            ),
            singleLine = true,
            decorationBox = { innerTextField ->
                Row(
                    modifier = Modifier.padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Box(
                        Modifier.weight(1f),
                        contentAlignment = Alignment.CenterStart
                    ) {

                        // The hint shows only while the text is empty; innerTextField is drawn
                        // after it in the same Box, so the cursor sits on top of the hint.
                        if (email.text.isEmpty()) {
                            Text(
                                text = stringResource(R.string.email),
                                color = colorResource(id = R.color.colorTextPrimaryVariant),
                                fontSize = 12.sp
                            )
                        }

                        innerTextField()
                    }
                }
            })
    }
}


/**
 * Collects one-shot events from the view model and maps each to the UI. A format error sets the
 * tip, a common error shows a network toast, and the three registration outcomes call the matching
 * callback.
 */
@Composable
private fun HandleBindEmailEvent(
    event: SharedFlow<BindEmailEvent>,
    onChangeEmailTip: (String) -> Unit,
    onCheckPassword: () -> Unit,
    onNeedCreateAccount: () -> Unit,
    onBindAnotherAccount: () -> Unit
) {

    val context = LocalContext.current
    // Keyed on the flow, so collection starts when this enters composition, restarts only if a
    // different flow instance is passed, and is cancelled when it leaves. The callbacks used are
    // the ones captured when the effect started.
    LaunchedEffect(event) {

        event.collect { event ->
            when (event) {
                BindEmailEvent.EmailFormatError -> {
                    // The string is resolved through context at event time, because stringResource
                    // can only be called during composition.
                    onChangeEmailTip(context.getString(R.string.login_email_valid))
                }
                BindEmailEvent.CommonError -> {
                    Toast.makeText(
                        context,
                        context.getString(R.string.network_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                is BindEmailEvent.EmailHasRegisterAndBind -> {
                    // The address is registered and already bound, so the user moves on to binding
                    // another account.
                    onBindAnotherAccount()
                }
                is BindEmailEvent.EmailHasRegisterUnBind -> {
                    // The address is registered but not bound, so the user goes to the password
                    // check.
                    onCheckPassword()
                }
                is BindEmailEvent.NeedCreateAccount -> {
                    // The address is not registered, so the user goes to account creation.
                    onNeedCreateAccount()
                }
            }
        }
    }
}
