/*
 * Builds the email/password and Google login page in Jetpack Compose. LoginRoute holds the two
 * error-tip strings, and two sources write to them: LoginScreen as the user types or focuses a
 * field, and HandleLoginEvent when the view model reports a login result. The field contents and
 * the suggestion-popup flag live inside LoginScreen. The login button is enabled only while
 * checkEmail and checkAccountPassword both pass, and it sends the trimmed email to model.login.
 * The Google button hands an account to model.googleAuthLogin, and the resulting events come back
 * through HandleGoogleLoginEvent as either a bind-email request or success.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.theme.SocialBlue
import com.zalralio.main.compose.theme.White
import com.zalralio.main.compose.theme.White12
import com.zalralio.main.compose.theme.White30
import com.zalralio.main.compose.theme.White70
import com.zalralio.main.compose.theme.secondaryColor
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTHorizontalSpacer
import com.zalralio.main.compose.ui.components.DTLoading
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.compose.utils.ChildDesign
import com.zalralio.main.compose.utils.toAnnotatedStringParameters
import com.zalralio.main.config.Constant
import com.zalralio.main.config.PASSWORD_REGEX
import com.zalralio.main.ext.showToast
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import googlelogin.CallTooFast
import googlelogin.Canceled
import googlelogin.ErrorMessage
import googlelogin.GoogleLoginAccount
import googlelogin.GoogleLoginEvent
import googlelogin.GoogleLoginLauncher
import googlelogin.NetworkError
import googlelogin.NoCredential
import googlelogin.ServiceNotAvailable
import googlelogin.SignInFailed
import googlelogin.Success
import googlesignin.GoogleLoginResultCallback
import kotlinx.coroutines.flow.SharedFlow

/**
 * Tips are kept here, above LoginScreen, so that user edits and view-model events write the same
 * state. Whichever source wrote last is what the fields show.
 */
@Composable
fun LoginRoute(
    model: DTLoginViewModel = viewModel(),
    onBindEmail: (BindAccountBean) -> Unit,
    onBack: () -> Unit,
    onSignUp: () -> Unit,
    onLoginSuccess: () -> Unit,
    onForgetPwd: () -> Unit,
) {
    // An empty string means no error. Any non-empty string turns the tip line under the field red.
    var emailTip by remember { mutableStateOf("") }
    var pswTip by remember { mutableStateOf("") }
    val context = LocalContext.current
    // Each legal link opens WebActivity with a Constant URL followed by Constant.webParams, joined
    // by plain string concatenation.
    LoginScreen(
        model = model,
        emailTip = emailTip,
        pwdTip = pswTip,
        onchangePwdTip = { pwd ->
            pswTip = pwd
        },
        onChangeEmailTip = { email ->
            emailTip = email
        },
        onBack = onBack,
        onSignUp = onSignUp,
        onForgetPwd = onForgetPwd,
        onPolicy = {
            WebActivity.startBrowser(context, Constant.privacy + Constant.webParams)
        },
        onTerms = {
            WebActivity.startBrowser(context, Constant.terms + Constant.webParams)
        },
        onAgreement = {
            WebActivity.startBrowser(context, Constant.eula + Constant.webParams)
        },
    )

    // Login results can set either tip, so a server-side error appears under the matching field.
    HandleLoginEvent(
        model.loginEvent,
        onLoginSuccess = onLoginSuccess,
        onChangeTipEmail = { email ->
            emailTip = email
        },
        onChangeTipPassword = { pwd ->
            pswTip = pwd
        },
    )

    // Google sign-in results branch two ways: onBindEmail receives a BindAccountBean, or
    // onLoginSuccess is called.
    HandleGoogleLoginEvent(
        model.googleLoginEvent,
        onBindEmail = {
            onBindEmail(it)
        },
        onLoginSuccess = {
            onLoginSuccess()
        },
    )
}

/**
 * Stateless for tips, which come in as parameters and go out through callbacks. It owns the field
 * values and the suggestion-popup flag.
 */
@Composable
fun LoginScreen(
    model: DTLoginViewModel = viewModel(),
    emailTip: String,
    pwdTip: String,
    onBack: () -> Unit,
    onSignUp: () -> Unit,
    onForgetPwd: () -> Unit,
    onchangePwdTip: (String) -> Unit,
    onChangeEmailTip: (String) -> Unit,
    onPolicy: () -> Unit,
    onTerms: () -> Unit,
    onAgreement: () -> Unit,
) {
    val state = rememberScrollState()

    val keyboardController = LocalSoftwareKeyboardController.current

    val focusManager = LocalFocusManager.current

    // True whenever an edit leaves the email non-empty. Picking a suggestion or tapping the
    // background sets it back to false.
    var isShowPopup by remember {
        mutableStateOf(false)
    }

    //点击空白区域收起输入法
    val clearFocusAndHideKeyboard: () -> Unit = {
        focusManager.clearFocus()
        isShowPopup = false
        keyboardController?.hide()
    }

    // The root Box takes taps that no child consumes, clears focus, hides the popup and the
    // keyboard. The background Image is declared first so it draws behind everything else.
    Box(modifier = Modifier
        .fillMaxSize()
        .click(clearFocusAndHideKeyboard),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_common_bg_dt),
            contentDescription = "bg",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )

        // Status- and navigation-bar padding keep the form clear of the system bars.
        // verticalScroll lets content taller than the screen scroll.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize()
                .navigationBarsPadding()
                .verticalScroll(state = state),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each element links its top to the bottom of the previous one: back, title, Google,
            // email, password, login. EmailSuffix is also linked below the email field but is
            // declared last, so it draws over the password field and button.
            ConstraintLayout(
                modifier = Modifier.padding(start = 30.dp, end = 30.dp)
            ) {
                val (backRef, titleRef, googleRef, emailRef, pwdRef, loginRef, suffixRef) = createRefs()
                // The email is a TextFieldValue rather than a String so that picking a suggestion
                // can move the cursor to the end. The password is a plain String.
                var email by remember {
                    mutableStateOf(TextFieldValue(""))
                }
                var pwd by remember {
                    mutableStateOf("")
                }

                // The icon is 36dp and shifted 10dp to the left, partly into the 30dp start
                // padding.
                Image(
                    painter = painterResource(id = R.drawable.ic_back2),
                    contentDescription = "backIcon",
                    modifier = Modifier
                        .constrainAs(backRef) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        }
                        .click(onBack)
                        .size(36.dp)
                        .offset(x = (-10).dp),
                )

                Title(
                    modifier = Modifier.constrainAs(titleRef) {
                        top.linkTo(backRef.bottom)
                    },
                    titleResId = R.string.log_in,
                    hintResId = R.string.an_account_will_be_automatically_created_if_you_haven_t_registered_yet
                )

                GoogleLogin(
                    modifier = Modifier.constrainAs(googleRef) {
                        top.linkTo(titleRef.bottom)
                    },
                    onGoogleLoginSuccess = {
                        model.googleAuthLogin(it)
                    }
                )

                // Captured so the change callbacks below can resolve tip strings outside
                // composition.
                val context = LocalContext.current
                LoginEmail(
                    modifier = Modifier.constrainAs(emailRef) {
                        top.linkTo(googleRef.bottom)
                    },
                    email = email,
                    emailTip = emailTip,
                    onEmailChanged = { value ->
                        email = value
                        isShowPopup = value.text.isNotEmpty()
                        if (value.text.isEmpty()) {
                            onChangeEmailTip(context.getString(R.string.enter_email))
                        } else {
                            onChangeEmailTip("")
                        }
                    },
                    onChangeEmailTip = {
                        onChangeEmailTip(it)
                    },
                )

                LoginPwd(
                    modifier = Modifier.constrainAs(pwdRef) {
                        top.linkTo(emailRef.bottom)
                    },
                    pwd = pwd,
                    pwdTip = pwdTip,
                    onPasswordChanged = { value ->
                        pwd = value
                        if (value.isEmpty()) {
                            onchangePwdTip(context.getString(R.string.enter_psw))
                        } else {
                            onchangePwdTip("")
                        }
                    },
                    onchangePwdTip = {
                        onchangePwdTip(it)
                    },
                )

                DTButton(
                    R.string.login,
                    Modifier
                        .constrainAs(loginRef) {
                            top.linkTo(pwdRef.bottom)
                        }
                        .fillMaxSize()
                        .height(46.dp),
                    checkEmail(email.text) && checkAccountPassword(pwd),
                    SocialBlue,
                    colorResource(id = R.color.color_4b4b51),
                    White,
                    colorResource(id = R.color.color_8A8C91),
                ) {
                    // Clearing focus first closes the keyboard before the login request starts.
                    focusManager.clearFocus()
                    model.login(email.text.trim(), pwd)
                }

                EmailSuffix(
                    modifier = Modifier
                        .constrainAs(suffixRef) {
                            top.linkTo(emailRef.bottom)
                        }
                        .offset(0.dp, (-5).dp),
                    isShowEmailFocus = isShowPopup,
                    email = email,
                    onItemEmailClick = {
                        email = TextFieldValue(it, TextRange(it.length))
                        isShowPopup = false
                    }
                )
            }

            // Sets a fixed 14dp gap between the form and the sign-up/forgot-password row.
            Spacer(modifier = Modifier.height(14.dp))

            LoginHelp(modifier = Modifier, onSignUp = onSignUp, onForgetPwd = onForgetPwd)

            // Takes the leftover height in the column, placing UserPolicy after it.
            Spacer(modifier = Modifier.weight(1f))

            UserPolicy(
                modifier = Modifier,
                onPolicy = onPolicy,
                onTerms = onTerms,
                onAgreement = onAgreement
            )
        }

        // Both flows are collected as Compose state. The overlay is visible while either a normal
        // login or a Google login is in progress.
        val loadingState by model.loadingState.collectAsState()
        val googleLoginState by model.googleLoginState.collectAsState()
        DTLoading(
            visible = loadingState.loading || googleLoginState,
            onDismissRequest = {

            }
        )
    }
}

/**
 * Shows a headline and a hint below it from string resources: 24sp bold white, then 14sp at 70%
 * white, separated by 8dp.
 */
@Composable
fun Title(modifier: Modifier = Modifier, @StringRes titleResId: Int, @StringRes hintResId: Int) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = titleResId),
            modifier = modifier.fillMaxSize(),
            color = White,
            fontSize = 24.sp,
            fontWeight = FontWeight.W700,
            lineHeight = 32.sp,
        )

        Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))

        Text(
            text = stringResource(id = hintResId),
            modifier = Modifier.fillMaxSize(),
            color = White70,
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            lineHeight = 20.sp,
        )
    }
}

/**
 * Stateless field: the caller owns the value and the tip and receives every edit through
 * onEmailChanged.
 */
@Composable
fun LoginEmail(
    modifier: Modifier = Modifier,
    email: TextFieldValue,
    emailTip: String,
    onEmailChanged: (TextFieldValue) -> Unit,
    onChangeEmailTip: (String) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        // The field is single-line with an email keyboard type, on a rounded translucent
        // background that is 48dp tall.
        BasicTextField(
            value = email,
            onValueChange = {
                onEmailChanged(it)
            },
            modifier = Modifier
                .onFocusChanged { fucusState ->
                    if (fucusState.isFocused) {
                        if (email.text.isEmpty()) {
                            onChangeEmailTip(context.getString(R.string.enter_email))
                        } else {
                            onChangeEmailTip("")
                        }
                    }
                }
                .background(White12, shape = RoundedCornerShape(100.dp))
                .padding(start = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = White,
                fontSize = 15.sp,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            decorationBox = {
                Row (
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 10.dp)
                ){
                    // The placeholder and the inner text field share one Box. The placeholder is
                    // drawn only while the text is empty.
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier
                            .weight(1f)
                    ){
                        if (email.text.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.email_address),
                                style = TextStyle(
                                    color = White30,
                                    fontSize = 15.sp
                                )
                            )
                        }
                        // The decoration box must invoke the inner text field, or the typed text
                        // is never drawn.
                        it.invoke()
                    }
                }

            },

            )
        // The tip color animates between red and transparent. The Text below stays in the layout
        // even when the tip is empty, reserving its line.
        val emailTextColor by animateColorAsState(targetValue = if (emailTip.isNotEmpty()) Color.Red else Color.Transparent)
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = emailTip,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth(),
            style = TextStyle(color = emailTextColor, fontSize = 10.sp)
        )
    }
}

/**
 * Works like LoginEmail, with a show/hide toggle and stricter checks on focus.
 */
@Composable
fun LoginPwd(
    modifier: Modifier = Modifier,
    pwd: String,
    pwdTip: String,
    onPasswordChanged: (String) -> Unit,
    onchangePwdTip: (String) -> Unit
) {
    // false keeps the password masked. Tapping the eye icon flips it.
    var isPwd by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val context = LocalContext.current
        BasicTextField(
            value = pwd,
            onValueChange = {
                onPasswordChanged(it)
            },
            modifier = Modifier
                .onFocusChanged { fucusState ->
                    if (fucusState.isFocused) {
                        // 该值返回true表示已获得焦点
                        if (pwd.isEmpty()) {
                            onchangePwdTip(context.getString(R.string.enter_psw))
                        } else {
                            if (pwd.length in 6..16) {
                                if (!PASSWORD_REGEX.matches(pwd)) {
                                    onchangePwdTip(
                                        context.getString(R.string.login_psw_valid)
                                    )
                                    // Leaves the lambda, so the clear on the next line runs only
                                    // when the regex matches.
                                    return@onFocusChanged
                                }
                                onchangePwdTip("")
                            } else {
                                onchangePwdTip(
                                    context.getString(R.string.login_pwd_valid)
                                )
                            }
                        }
                    }
                }
                .background(White12, shape = RoundedCornerShape(100.dp))
                .padding(start = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            textStyle = TextStyle(
                color = White,
                fontSize = 15.sp,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = if (isPwd) {
                VisualTransformation.None
            } else PasswordVisualTransformation(),
            decorationBox = { innerTextField ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 10.dp)
                ) {
                    // As in LoginEmail, the placeholder overlays the inner field only while the
                    // password is empty, and the eye icon sits to its right.
                    Box(
                        contentAlignment = Alignment.CenterStart,
                        modifier = Modifier.weight(1f)
                    ) {
                        if (pwd.isEmpty()) {
                            Text(
                                text = stringResource(id = R.string.enter_psw),
                                style = TextStyle(
                                    color = White30,
                                    fontSize = 15.sp
                                )
                            )
                        }
                        innerTextField()
                    }
                    // 切换密码明文/密文显示
                    Image(
                        painter = painterResource(
                            id = if (isPwd) R.drawable.ic_password_visible else R.drawable.ic_password_invisible
                        ),
                        contentDescription = "eye",
                        modifier = Modifier
                            .size(24.dp)
                            .click {
                                isPwd = !isPwd
                            }
                    )
                }
            },
        )

        // Same red-or-transparent fade as the email tip, keyed on pwdTip.
        val emailTextColor by animateColorAsState(targetValue = if (pwdTip.isNotEmpty()) Color.Red else Color.Transparent)
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = pwdTip,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp).fillMaxWidth(),
            color = emailTextColor, fontSize = 10.sp
        )
    }
}


/**
 * Shows completed addresses built from the recommend_mail_box string array, but only when
 * isShowEmailFocus is true. The caller places it over the fields below the email input.
 */
@Composable
fun EmailSuffix(
    modifier: Modifier,
    isShowEmailFocus: Boolean,
    email: TextFieldValue,
    onItemEmailClick: (String) -> Unit
) {
    if (isShowEmailFocus) {
        Box(
            modifier = modifier
                .background(
                    colorResource(id = R.color.color_39393C),
                    shape = RoundedCornerShape(12.dp)
                )
                .fillMaxWidth()
        ) {
            val context = LocalContext.current
            // The remember sits inside the if, so the array is read again each time the popup
            // reappears after being hidden.
            val mailBoxDomains by remember {
                mutableStateOf(
                    context.resources.getStringArray(R.array.recommend_mail_box)
                )
            }

            // 推荐列表在每次组合时重新创建，下面在组合中填充
            val recommendedEmails = mutableListOf<String>()

            // userDomain runs from the last '@' to the end and includes the '@'. For "ann@gm",
            // atIndex is 3, userDomain is "@gm" and username is "ann". Only array entries
            // containing "@gm" are kept, each appended after "ann".
            if (email.text.contains("@")) {
                val atIndex = email.text.lastIndexOf('@')
                val userDomain = email.text.substring(atIndex, email.text.length)
                val username = email.text.substring(0, atIndex)
                for (domain in mailBoxDomains) {
                    // 检查当前的 domain 是否包含 userDomain
                    if (domain.contains(userDomain)) {
                        // 如果最终生成的邮箱地址长度超过 50，则截取到合适的长度并添加到推荐列表
                        if ((username + domain).length > 50) {
                            // Whenever this branch runs, 50 - domain.length is less than
                            // username.length, so the cut falls inside the username and the result
                            // is exactly 50 characters. Example: a 42-character username with a
                            // 10-character entry keeps 40 characters plus the entry.
                            val newDomain =
                                email.text.substring(0, 50 - domain.length) + domain
                            recommendedEmails.add(newDomain)
                        } else {
                            // 否则，直接添加带有当前 domain 的邮箱
                            recommendedEmails.add(email.text.substringBefore(userDomain) + domain)
                        }
                    }
                }
            } else {
                // 如果 email 没有 "@"，则遍历 mailBoxDomains，并添加到推荐列表
                for (domain in mailBoxDomains) {
                    // With no '@', every entry is appended to the whole text. Results longer than
                    // 50 are cut the same way, to exactly 50 characters.
                    if ((email.text + domain).length > 50) {
                        val newDomain = email.text.substring(0, 50 - domain.length) + domain
                        recommendedEmails.add(newDomain)
                    } else {
                        recommendedEmails.add(email.text + domain)
                    }
                }
            }

            // The list is capped at 210dp and scrolls beyond that. A tap passes the full suggested
            // address upward.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 210.dp)
            ) {
                itemsIndexed(recommendedEmails) { _, recommendedEmail ->
                    Text(
                        text = recommendedEmail,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onItemEmailClick(recommendedEmail)
                            }
                    )
                }
            }

        }
    }
}

/**
 * Two equal-width links: sign-up on the left, and forgot-password right-aligned in grey.
 */
@Composable
fun LoginHelp(
    modifier: Modifier = Modifier,
    onSignUp: () -> Unit,
    onForgetPwd: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.sign_up),
            modifier = Modifier
                .weight(1f)
                .click {
                    onSignUp()
                },
            style = TextStyle(
                color = secondaryColor,
                fontSize = 14.sp
            )
        )
        Text(
            text = stringResource(id = R.string.login_forgot_password),
            modifier = Modifier
                .weight(1f)
                .click {
                    onForgetPwd()
                },
            style = TextStyle(
                color = colorResource(id = R.color.color_8A8C91),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
        )
    }
}

/**
 * On a tap, the character offset is checked against each of the three tags in turn. Every tag with
 * an annotation at that offset fires its callback.
 */
@Composable
fun UserPolicy(
    modifier: Modifier = Modifier,
    onPolicy: () -> Unit,
    onTerms: () -> Unit,
    onAgreement: () -> Unit
) {
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        val annotatedString = rememberUserPolicyAnnotationString(secondaryColor)
        ClickableText(
            text = annotatedString, modifier = modifier.fillMaxWidth(),
            style = TextStyle(
                color = colorResource(id = R.color.color_A4A4A4),
                fontSize = 12.sp, lineHeight = 19.sp,
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                if (annotatedString.getStringAnnotations(TAG_POLICY, offset, offset).firstOrNull() != null) {
                    onPolicy()
                }
                if (annotatedString.getStringAnnotations(TAG_TERMS, offset, offset).firstOrNull() != null) {
                    onTerms()
                }
                if (annotatedString.getStringAnnotations(TAG_AGREEMENT, offset, offset).firstOrNull() != null) {
                    onAgreement()
                }
            }
        )
    }
}

/**
 * The remember is keyed on the three strings, the template and the color. The AnnotatedString is
 * rebuilt only when one of them changes. UserPolicy relies on the three TAG_ values being attached
 * to these spans as string annotations.
 */
@Composable
fun rememberUserPolicyAnnotationString(policyColor: Color): AnnotatedString {
    val privacyPolicy = stringResource(id = R.string.login_policy_eula)
    val policy = stringResource(id = R.string.policy)
    val terms = stringResource(id = R.string.terms)
    val eulaDetail = stringResource(id = R.string.eula_detail)
    return remember(privacyPolicy, policy, terms, eulaDetail, policyColor) {
        privacyPolicy.toAnnotatedStringParameters(
            ChildDesign(
                policy,
                SpanStyle(color = policyColor, fontWeight = FontWeight.Normal),
                TAG_POLICY
            ),
            ChildDesign(
                terms,
                SpanStyle(color = policyColor, fontWeight = FontWeight.Normal),
                TAG_TERMS
            ),
            ChildDesign(
                eulaDetail,
                SpanStyle(color = policyColor, fontWeight = FontWeight.Normal),
                TAG_AGREEMENT
            ),
        )
    }
}


/**
 *  谷歌账号登录
 */
@Composable
private fun HandleGoogleLoginEvent(
    event: SharedFlow<SVGoogleLoginEvent>,
    onBindEmail: (BindAccountBean) -> Unit,
    onLoginSuccess: () -> Unit
) {
    val context = LocalContext.current
    // Keyed only on the flow, so collection starts once and restarts only if a different flow
    // object is passed. The collector keeps the callbacks captured at launch.
    LaunchedEffect(event) {
        event.collect(
            GoogleLoginEventCollector(
                context = context, onLoginSuccess = onLoginSuccess,
                onBindEmail = onBindEmail
            )
        )
    }
}

@Composable
private fun HandleLoginEvent(
    event: SharedFlow<LoginEvent>,
    onLoginSuccess: () -> Unit,
    onChangeTipEmail: (String) -> Unit,
    onChangeTipPassword: (String) -> Unit,
) {
    val context = LocalContext.current
    // The collector receives both tip setters along with the context, so login results can write
    // error text under either field.
    LaunchedEffect(event) {
        event.collect(
            LoginEventCollector(
                onLoginSuccess = onLoginSuccess,
                onChangeTipEmail = onChangeTipEmail,
                context = context,
                onChangeTipPassword = onChangeTipPassword
            )
        )
    }
}

/**
 * A full-width white pill button. It runs one-tap Google sign-in and reports each outcome through
 * onLoginEvent.
 */
@Composable
private fun GoogleLoginButton(onEvent: (GoogleLoginAccount) -> Unit) {

    val context = LocalContext.current

    // Each event becomes a toast, silence or a success callback. Canceled and NoCredential are
    // silent. SignInFailed reuses the network_error text. Only Success reaches onEvent, carrying
    // its account.
    val onLoginEvent: (GoogleLoginEvent) -> Unit = { event ->
        when (event) {
            ServiceNotAvailable -> showToast(context.getString(R.string.google_service_not_available))
            is ErrorMessage -> showToast(event.message)
            CallTooFast -> showToast(context.getString(R.string.google_call_fast))
            NetworkError -> showToast(context.getString(R.string.network_error))
            Canceled, NoCredential -> Unit
            is SignInFailed -> showToast(context.getString(R.string.network_error))
            is Success -> onEvent(event.account)
        }
    }

    val scope = rememberCoroutineScope()

    // Remembered, so one SignInClient is shared by the result callback and the launcher across
    // recompositions.
    val oneTapClient: SignInClient = remember { Identity.getSignInClient(context) }

    // Registers an IntentSender launcher. Its result goes to GoogleLoginResultCallback, which
    // reports through the same onLoginEvent.
    val intentResultCallback = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        GoogleLoginResultCallback(oneTapClient, onLoginEvent)
    )

    // Built anew on each recomposition from the remembered scope, client and launcher.
    val googleLoginLauncher = GoogleLoginLauncher(
        scope,
        onLoginEvent,
        context,
        oneTapClient,
        intentResultCallback
    )

    // A tap invokes the launcher with the client ID string, true and 15000L. Clipping comes before
    // click and background, so both follow the rounded shape.
    Row(modifier = Modifier
        .clip(RoundedCornerShape(100.dp))
        .click {
            // 使用 Web 客户端 ID 发起谷歌登录
            googleLoginLauncher("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com", true, 15000L)
        }
        .background(White)
        .fillMaxWidth()
        .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically) {

        Image(
            painter = painterResource(id = (R.drawable.ic_google)),
            contentDescription = "icon",
            modifier = Modifier.size(32.dp)
        )

        Spacer(modifier = Modifier.size(6.dp))

        Text(
            text = stringResource(id = R.string.continue_with_google),
            color = colorResource(id = (R.color.color_101015)),
            fontSize = 14.sp
        )
    }
}

/**
 * Places the Google button above an "or" separator: two 130dp dividers with 19dp gaps around the
 * text. A successful account goes to onGoogleLoginSuccess.
 */
@Composable
fun GoogleLogin(
    modifier: Modifier = Modifier,
    onGoogleLoginSuccess: (GoogleLoginAccount) -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // Only successful accounts reach the caller. Failures are shown as toasts inside
        // GoogleLoginButton.
        GoogleLoginButton(onEvent = onGoogleLoginSuccess)

        DTVerticalSpacer(30.dp)

        Row(
            modifier = modifier
                .fillMaxWidth()
                .height(24.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HorizontalDivider(
                modifier = modifier.width(130.dp),
                thickness = 0.85.dp,
                color = White30
            )

            DTHorizontalSpacer(19.dp)

            Text(
                text = stringResource(id = R.string.or),
                style = TextStyle(
                    color = colorResource(id = R.color.color_F2F2F2),
                    fontSize = 12.sp
                )
            )

            DTHorizontalSpacer(19.dp)

            HorizontalDivider(
                modifier = modifier.width(130.dp),
                thickness = 0.85.dp,
                color = White30
            )
        }
    }
}


/**
 * These tags are shared by rememberUserPolicyAnnotationString and UserPolicy. Each value must be
 * identical in both places for its link to respond.
 */
private const val TAG_POLICY = "TAG_POLICY"
private const val TAG_TERMS = "TAG_TERMS"
private const val TAG_AGREEMENT = "TAG_AGREEMENT"
