/*
 * Runs sign-in for Compose screens by calling the membership repository inside viewModelScope and
 * publishing the results. Password login and Google OAuth login each have a StateFlow for the
 * in-progress flag and a SharedFlow for one-shot outcome events. Each public method launches a
 * coroutine, raises its flag, awaits the repository, lowers the flag, then emits one event.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.Membership
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.config.Constant
import com.ellerix.membership.api.bean.OAuthInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payment.MembershipRepository
import signin.GoogleUserInfo
import java.net.URLEncoder

/**
 * 用于Compose中的登录
 */
class DTLoginViewModel: ViewModel() {
    /**
     * Taken once from the shared Membership client when the view model is created; both login
     * methods go through it.
     */
    private val account: MembershipRepository = Membership.membershipClient.repository

    private val _loadingState = MutableStateFlow(LoginUIState())
    val loadingState: StateFlow<LoginUIState> = _loadingState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped, not
     * delivered later.
     */
    private val _loginEvent = MutableSharedFlow<LoginEvent>()
    val loginEvent: SharedFlow<LoginEvent> = _loginEvent.asSharedFlow()

    private val _googleLoginState = MutableStateFlow(false)
    val googleLoginState: StateFlow<Boolean> = _googleLoginState.asStateFlow()
    private val _googleLoginEvent = MutableSharedFlow<SVGoogleLoginEvent>()
    val googleLoginEvent: SharedFlow<SVGoogleLoginEvent> = _googleLoginEvent.asSharedFlow()


    fun googleAuthLogin(bean: GoogleUserInfo){
        viewModelScope.launch {
            _googleLoginState.emit(true)
            // Null Google fields become empty strings, except the second email argument and the
            // two tokens, which pass through unchanged.
            val userId = account.oauthLogin("login","google",
                OAuthInfo(
                    bean.email?:"",
                    bean.nickname?:"",
                    bean.openId?:"",
                    bean.email,
                    bean.photoUri?.toString()?:"",
                    bean.idToken,
                    bean.accessToken,
                    Constant.fromSite, null, bean.openId?:""

                ))
            // Cleared before the reply is examined, so every branch leaves the flag false.
            _googleLoginState.emit(false)
            val data = userId.data
            // A failed call, missing data or a null isBind all end in CommonError.
            if (userId.isSuccess() && data != null && data.isBind != null) {
                // An isBind of 1 or 3 leads to the bind-email step with the photo URI URL-encoded;
                // any other value, such as 2, counts as a finished login.
                if (data.isBind == 1 || data.isBind == 3) {
                    //进行跳转
                    _googleLoginEvent.emit(
                        SVGoogleLoginEvent.BindEmail(
                            BindAccountBean(
                                URLEncoder.encode( bean.photoUri.toString()),
                                bean.email?:"",
                                "",
                                bean.nickname?:"",
                                "google",bean.openId?:""
                            )
                        )
                    )
                } else {
                    // Runs before the event is emitted, so it has returned by the time a collector
                    // reacts.
                    Membership.loginSuccess()
                    //进行跳转
                    _googleLoginEvent.emit(SVGoogleLoginEvent.LoginSuccess)
                }
            } else {
                _googleLoginEvent.emit(SVGoogleLoginEvent.CommonError)
            }
        }
    }

    fun login(email: String, pwd: String) {
        viewModelScope.launch {
            // copy(true) sets the first property of LoginUIState, used here as the loading flag.
            _loadingState.update { it.copy(true) }
            val md5Pwd = EncryptedUtil.md5(pwd)
            // The password is sent as its MD5 hash, and the device id provider must return a
            // String for the cast to succeed.
            val userId = account.login(email, md5Pwd!!, account.client.deviceIdProvider.invoke() as String)
            _loadingState.update { it.copy(false) }
            if (userId.isSuccess()) {// success
                Membership.loginSuccess()
                _loginEvent.emit(LoginEvent.LoginSuccess)
            } else if (userId.code == 410) {// account not exist
                _loginEvent.emit(LoginEvent.AccountNotExist)
            } else if (userId.code == 409) {// password not correct
                _loginEvent.emit(LoginEvent.PasswordInvalid)
            } else {
                // Any other failing code, such as 500, ends here.
                _loginEvent.emit(LoginEvent.CommonError)
            }
        }
    }

}
