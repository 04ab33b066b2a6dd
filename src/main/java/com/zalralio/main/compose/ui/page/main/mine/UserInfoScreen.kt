/*
 * Builds the account details screen from SvUserInfoViewModel. Member, loading, VIP and
 * last-code-time flows become Compose state, and every dialog is driven by a local show flag.
 * Deletion moves across these flags in order. The delete text opens the warning, and its confirm
 * asks the model to check permissions. The model answers through userInformationEvent by turning
 * on the permission, subscription or code dialog. A success event swaps the code dialog for the
 * success dialog, whose confirm leaves the screen. Logout works the same way through logoutEvent.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ellerix.membership.api.bean.MemberBean
import com.zalralio.main.R
import com.zalralio.main.compose.theme.socialBlue
import com.zalralio.main.compose.theme.white
import com.zalralio.main.compose.theme.white50
import com.zalralio.main.compose.ui.components.DTButton
import com.zalralio.main.compose.ui.components.DTPage
import com.zalralio.main.compose.ui.components.SVTopBar
import com.zalralio.main.compose.ui.dialog.AccountExistPermissionDialog
import com.zalralio.main.compose.ui.dialog.AccountExistSubscriptPermissionDialog
import com.zalralio.main.compose.ui.dialog.CancelAccountDialogTip
import com.zalralio.main.compose.ui.dialog.CancelAccountSuccessDialog
import com.zalralio.main.compose.ui.dialog.LogoutDialog
import com.zalralio.main.compose.ui.dialog.VerifyCodeAccountDialog
import com.zalralio.main.compose.ui.modifier.click
import com.zalralio.main.ext.showToast

/**
 * Account details (UserInfo): the account email, first and last name (each opens ChangeAccountInfo
 * with its type), log out, and account deletion: warning, then the permission check, then the
 * verification code sent to the account email, then the deletion itself.
 */
@Composable
fun UserInfoRoute(
    model: SvUserInfoViewModel = viewModel(),
    onBackPressed: () -> Unit,
    navigate: (String) -> Unit,
    navigateFormInfo: (String) -> Unit,
) {
    val context = LocalContext.current
    // The initial value is null, so the email and names show empty until the flow emits.
    val member by model.member.collectAsState(null)
    val loading by model.state.collectAsState()
    // 0L stands in until the flow emits and is passed on to the code dialog unchanged.
    val lastGetCodeTime by model.setSendVerificationCodeTime.collectAsState(0L)
    // These flags use remember, not a saved state. They reset, closing any open dialog, when the
    // screen leaves composition or the activity is recreated.
    var showLogout by remember { mutableStateOf(false) }
    var showCancelTip by remember { mutableStateOf(false) }
    var showPermission by remember { mutableStateOf(false) }
    var showSubscription by remember { mutableStateOf(false) }
    var showVerifyCode by remember { mutableStateOf(false) }
    var showCancelSuccess by remember { mutableStateOf(false) }
    // Every edit through onChangeVerifyCode also clears codeTip. An error set by
    // onCodeInputInvalid therefore shows only until the next keystroke.
    var verifyCode by remember { mutableStateOf("") }
    var codeTip by remember { mutableStateOf("") }
    // This is recomputed on each recomposition and is empty while member is null. The same value
    // feeds the dialogs and getCode.
    val email = member?.email.orEmpty()

    DTPage(background = colorResource(R.color.color_13111B), loading = loading) {
        Column(Modifier.statusBarsPadding().navigationBarsPadding().fillMaxSize()) {
            SVTopBar(R.string.personal_information, onBackPressed)
            ItemUserEmail(member, model)
            // Type_First_Name and Type_Last_Name tell the opened page which name to edit.
            ItemUserInfo(R.string.first_name, member?.firstName.orEmpty()) { navigateFormInfo(Type_First_Name) }
            ItemUserInfo(R.string.last_name, member?.lastName.orEmpty()) { navigateFormInfo(Type_Last_Name) }
            // The weighted Spacer takes all free height, which pushes the delete text and the
            // logout button to the bottom.
            Spacer(Modifier.weight(1f))
            // click comes before padding, so the 12dp padding is part of the tap area.
            Text(
                text = stringResource(R.string.delete_account),
                modifier = Modifier.fillMaxWidth().click { showCancelTip = true }.padding(12.dp),
                style = TextStyle(color = white50, fontSize = 14.sp, textAlign = TextAlign.Center),
            )
            DTButton(
                R.string.login_out,
                modifier = Modifier.padding(horizontal = 18.dp, vertical = 16.dp).fillMaxWidth().height(48.dp),
                backgroundColor = socialBlue,
                contentColor = white,
                shape = RoundedCornerShape(100.dp),
            ) { showLogout = true }
        }
    }

    // The dialogs are composed on every pass and shown by their flags. Confirm here only asks the
    // model; leaving the screen happens when logoutEvent reaches LogoutEventCollector below.
    LogoutDialog(showLogout, onConfirm = { model.logout() }, onDismissRequest = { showLogout = false })
    // The permission result does not come back here. It arrives as a userInformationEvent, which
    // sets showPermission, showVerifyCode or showSubscription.
    CancelAccountDialogTip(showCancelTip, onConfirm = { model.checkPermissionStatus() }, onDismissRequest = { showCancelTip = false })
    // Confirm only opens the code dialog. No code is requested until getCode is called from inside
    // that dialog.
    AccountExistPermissionDialog(showPermission, email, onConfirm = { showVerifyCode = true }, onDismissRequest = { showPermission = false })
    AccountExistSubscriptPermissionDialog(showSubscription, email, onDismissRequest = { showSubscription = false })
    // onConfirm sends whatever verifyCode holds at that moment. A wrong code comes back as
    // onCodeInputInvalid and fills codeTip.
    VerifyCodeAccountDialog(
        show = showVerifyCode,
        verifyCode = verifyCode,
        codeTip = codeTip,
        onChangeVerifyCode = {
            verifyCode = it
            codeTip = ""
        },
        lastGetCodeTime = lastGetCodeTime,
        email = email,
        onConfirm = { model.cancelAccount(verifyCode) },
        getCode = { model.getCode(email, email) },
        onDismissRequest = { showVerifyCode = false },
    )
    // Confirm leaves the screen directly through onBackPressed.
    CancelAccountSuccessDialog(showCancelSuccess, onConfirm = onBackPressed, onDismissRequest = { showCancelSuccess = false })

    // Keyed on model, so collection starts once and restarts only for a different model instance.
    // It is cancelled when the screen leaves composition. For example, an
    // onAccountExitNoPermission event with true opens the code dialog directly, skipping the
    // permission dialog.
    LaunchedEffect(model) {
        model.userInformationEvent.collect(
            UserInformationEventCollector(
                context,
                onAccountExitsPermission = { showPermission = it },
                onAccountExitNoPermission = { showVerifyCode = it },
                onAccountExitsSubscriptPermission = { showSubscription = it },
                onCancelAccountSuccess = {
                    showVerifyCode = false
                    showCancelSuccess = true
                },
                onCancelAccountFail = { showToast(context.getString(R.string.network_error)) },
                onCodeInputInvalid = {
                    codeTip = context.getString(R.string.code_is_incorrect_please_enter_the_verification_code_received_by_your_email)
                },
                onGetCodeError = { showToast(context.getString(R.string.network_error)) },
                onGetCodeSuccess = { showToast(context.getString(R.string.code_send_success)) },
                onGetCodeToMany = { showToast(it) },
            )
        )
    }
    // collect suspends until its flow ends, so logoutEvent gets its own effect to be collected
    // alongside userInformationEvent.
    LaunchedEffect(model) { model.logoutEvent.collect(LogoutEventCollector(onBackPressed)) }
}

/** The account email, not editable, with the premium mark while the member is a VIP. */
@Composable
fun ItemUserEmail(member: MemberBean?, model: SvUserInfoViewModel) {
    // The default is false until the flow emits, so the premium suffix can appear a moment after
    // the email.
    val vip by model.vipStateFlow.collectAsState(false)
    // The result is appended to the email: two spaces, a middle dot, two spaces, then the premium
    // label. It is empty when the member is not a VIP.
    val premium = if (vip) "  ·  " + stringResource(R.string.zalralio_premium) else ""
    // A null onClick makes this row non-clickable and hides its arrow.
    ItemUserInfo(R.string.account_email, member?.email.orEmpty() + premium, null)
}

/**
 * Lays out the title on the left and the value right-aligned in the remaining width. A non-null
 * onClick makes the whole row tappable and adds the arrow.
 */
@Composable
private fun ItemUserInfo(@StringRes title: Int, value: String, onClick: (() -> Unit)?) {
    // then() adds the click only when onClick is non-null. Because click comes before padding, the
    // padded area responds to taps as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.click(onClick) else Modifier)
            .padding(horizontal = 18.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(title), color = white, fontSize = 14.sp, fontWeight = FontWeight.W500)
        // weight(1f) fills the space between the title and the arrow. With maxLines 1 and no
        // overflow set, Text clips, so a long value is cut off rather than ellipsized.
        Text(
            value,
            modifier = Modifier.weight(1f).padding(start = 12.dp),
            style = TextStyle(color = white50, fontSize = 14.sp, textAlign = TextAlign.End),
            maxLines = 1,
        )
        if (onClick != null) {
            Icon(
                painter = painterResource(R.drawable.ic_right_arrow1),
                contentDescription = "more",
                modifier = Modifier.padding(start = 6.dp).size(16.dp),
                tint = colorResource(R.color.color_828589),
            )
        }
    }
}
