/*
 * Holds the state of a form for resetting a forgotten password and sends the two requests the flow
 * needs. Each input field has a value and a tip: the on...Changed handlers store the value and
 * recompute the tip, and canSubmit reads all the tips. sendCode asks the server to email a
 * verification code and records when that succeeded. submit then sends the email, that code and
 * the hashed new password. Both requests switch the delegated loading state on and off and report
 * failures through showToastByCode.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.layout.AppLogger
import app.payment.ActionType
import com.zalralio.kidsguard.net.runHttp
import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.AppResources
import com.zalralio.main.Membership
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.config.PASSWORD_REGEX
import com.zalralio.main.ext.showToast
import com.zalralio.main.utils.NetWorkManager
import com.zalralio.main.utils.getString
import kotlinx.coroutines.launch

/**
 * Loading visibility comes from the delegated loadingState(), which both requests turn on before
 * the call and off after it.
 */
class ForgetPasswordViewModel : ViewModel(), ILoadingState by loadingState() {


    //region 处理输入框
    //邮箱
    private val emailState = mutableStateOf("")
    fun getEmail() = emailState.value
    private fun setEmail(value: String) {
        emailState.value = value
    }

    //邮箱提示
    private val emailTipState: MutableState<String?> = mutableStateOf(null)
    fun getEmailTip() = emailTipState.value
    private fun setEmailTip(value: String?) {
        emailTipState.value = value
    }
    //验证码
    private val codeState = mutableStateOf("")
    fun getCode() = codeState.value
    private fun setCode(value: String) {
        codeState.value = value
    }

    //验证码提示
    private val codeTipState: MutableState<String?> = mutableStateOf(null)
    fun getCodeTip() = codeTipState.value
    private fun setCodeTip(value: String?) {
        codeTipState.value = value
    }
    //密码
    private val passwordState = mutableStateOf("")
    fun getPassword() = passwordState.value
    private fun setPassword(value: String) {
        passwordState.value = value
    }
    //密码提示
    private val passwordTipState: MutableState<String?> = mutableStateOf(null)
    fun getPasswordTip() = passwordTipState.value
    private fun setPasswordTip(value: String?) {
        passwordTipState.value = value
    }

    //确认密码
    private val confirmPasswordState = mutableStateOf("")
    fun getConfirmPassword() = confirmPasswordState.value
    private fun setConfirmPassword(value: String) {
        confirmPasswordState.value = value
    }

    //确认密码提示
    private val confirmPasswordTipState: MutableState<String?> = mutableStateOf(null)
    fun getConfirmPasswordTip() = confirmPasswordTipState.value
    private fun setConfirmPasswordTip(value: String?) {
        confirmPasswordTipState.value = value
    }


    /**
     * Holds the System.currentTimeMillis() value of the last successful code request; 0 means no
     * code has been sent yet by this ViewModel.
     */
    private val lastGetCodeTimeState = mutableLongStateOf(0)
    fun getLastGetCodeTime(): Long = lastGetCodeTimeState.longValue

    private fun setLastGetCodeTime(value: Long) {
        lastGetCodeTimeState.longValue = value
    }
    /**
     * Maps a server return code to a message: 410 and 411 mean email not found, 412 invalid email,
     * 421 a code error, and 414 and 415 the two password rules. Any other value, including the
     * null code of a missing result, shows the network error.
     */
    private fun showToastByCode(returnCode: Int?) {
        when (returnCode) {
            410, 411 -> {
                showToast(getString(AppResources.string.login_email_no_exist))
            }
            412 -> {
                showToast(getString(AppResources.string.login_email_valid))
            }
            421 -> {
                showToast(getString(AppResources.string.error_code))
            }
            415 -> {
                showToast(getString(AppResources.string.login_psw_valid))
            }
            414 -> {
                showToast(getString(AppResources.string.login_pwd_valid))
            }
            else -> {
                showToast(getString(AppResources.string.network_error))
            }
        }
    }

    /**
     * Requires every tip to be exactly empty, so a field that was never edited, with its tip still
     * null, blocks submission just as an invalid one does.
     */
    fun canSubmit(): Boolean {
        return getEmailTip() == "" && getCodeTip() == "" && getPasswordTip() == "" && getConfirmPasswordTip() == ""
    }

    /**
     * Checks for emptiness first, then format through isEmailFormat; only a non-empty, matching
     * email clears the tip.
     */
    fun onEmailChanged(newEmail: String) {
        setEmail(newEmail)
        if (getEmail().isEmpty()) {
            setEmailTip(getString(AppResources.string.enter_email))
        } else if(! isEmailFormat(email = getEmail())) {
            setEmailTip(getString(AppResources.string.login_email_valid))
        } else {
            setEmailTip("")
        }
    }

    fun onCodeChanged(newCode: String) {
        setCode(newCode)
        if (getCode().isEmpty()) {
            setCodeTip(getString(AppResources.string.empty_code))
        } else {
            setCodeTip("")
        }
    }

    fun onPasswordChanged(newPassword: String) {
        setPassword(newPassword)
        if (getPassword().isEmpty()) {
            setPasswordTip(getString(AppResources.string.enter_psw))
        } else if (getPassword().length < 6 || getPassword().length > 16) {
            setPasswordTip(getString(AppResources.string.login_pwd_valid))
        } else if (!PASSWORD_REGEX.matches(getPassword())) {
            setPasswordTip(getString(AppResources.string.login_psw_valid))
        } else {
            setPasswordTip("")
        }
        // Rechecks the confirmation only after it has been edited. Changing the password can then
        // turn a matching confirmation into a mismatch without putting a tip on an untouched
        // field.
        if (getConfirmPasswordTip() != null) {
            onConfirmPasswordChanged(getConfirmPassword())
        }
        AppLogger.log(getPasswordTip() ?: "")
    }

    fun onConfirmPasswordChanged(newConfirmPassword: String) {
        setConfirmPassword(newConfirmPassword)
        if (getConfirmPassword().isEmpty()) {
            setConfirmPasswordTip(getString(AppResources.string.enter_psw))
        }else if (getConfirmPassword() != getPassword()) {
            setConfirmPasswordTip(getString(AppResources.string.login_pwd_confirm_valid))
        } else {
            setConfirmPasswordTip("")
        }
    }
    //endregion
    fun sendCode() {
        // Checks connectivity before launching, so a tap while offline shows the network toast and
        // never turns on loading.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(AppResources.string.network_error))
            return
        }
        viewModelScope.launch {
            showLoading(true)
            val result = runHttp {
                Membership.membershipClient.repository.sendVerificationCode(
                    getEmail(),
                    ActionType.FORGET_PASSWORD,
                    getEmail()
                )
            }
            // Comparing with true treats a null result from runHttp as a failure; its null code
            // then falls through to the network error toast.
            if (result?.isSuccess == true) {
                showToast(getString(AppResources.string.code_will_send))
                // The time is recorded only on success, so a failed request keeps the previous
                // timestamp.
                setLastGetCodeTime(System.currentTimeMillis())
            } else {
                showToastByCode(result?.code)
            }
            showLoading(false)
        }
    }
    fun submit(onSuccess: () -> Unit) {
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(AppResources.string.network_error))
            return
        }
        viewModelScope.launch {
            showLoading(true)
            val result = runHttp {
                val repo = Membership.membershipClient.repository
                // Sends the email and code as entered, but only the MD5 hash of the new password,
                // along with the client id, the device name and the app id.
                repo.api.resetPassword(
                    this@ForgetPasswordViewModel.getEmail(),
                    this@ForgetPasswordViewModel.getCode(),
                    EncryptedUtil.md5(this@ForgetPasswordViewModel.getPassword()),
                    repo.clientId,
                    Build.DEVICE,
                    repo.client.appId,
                    "phone-app",
                )
            }
            if (result?.isSuccess == true) {
                showToast(getString(AppResources.string.your_password_has_been_changed_please_login_again))
                // onSuccess runs after the success toast; on failure it is never called.
                onSuccess()
            } else {
                showToastByCode(result?.code)
            }
            showLoading(false)
        }
    }
}
