/*
 * Runs the account-screen actions (cancelling the account, requesting its verification code,
 * checking entitlements and logging out) as coroutines in viewModelScope against the membership
 * client's session manager. Outcomes reach the UI as one-shot events: every outcome except logout
 * goes to userInformationEvent, and logout goes to its own logoutEvent. The three network actions
 * raise the loading state before their call and lower it after. The companion's clickLogout flag
 * is shared state: logout sets it, and only resetClickLogout clears it.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.ActionType
import com.zalralio.main.Membership
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SvUserInfoViewModel : ViewModel() {

    /** 会员客户端 */
    private val client = Membership.membershipClient

    /** 用户信息事件 */
    private val _userInformationEvent = MutableSharedFlow<UserInformationEvent>()
    /** 用户信息事件流 */
    val userInformationEvent: SharedFlow<UserInformationEvent> = _userInformationEvent.asSharedFlow()

    /** 注销事件 */
    private val _logoutEvent = MutableSharedFlow<LogoutEvent>()
    /** 注销事件流 */
    val logoutEvent: SharedFlow<LogoutEvent> = _logoutEvent.asSharedFlow()

    /** 加载状态 */
    private val _state: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /** 状态流 */
    val state: StateFlow<Boolean> = _state.asStateFlow()

    /** 发送验证码时间 */
    val setSendVerificationCodeTime = com.zalralio.main.bean.UserManager.getSendVerificationCodeTime()

    /** vip状态流 */
    val vipStateFlow = com.zalralio.main.bean.UserManager.vipState

    /** 用户信息 */
    val user = client.sessionManager.userPrefs

    /** 会员信息 */
    val member = client.sessionManager.memberPrefs

    companion object {
        /** 是否点击注销 */
        var clickLogout = false
            /**
             * The private setter lets outside code read the flag but clear it only through
             * resetClickLogout.
             */
            private set

        /** 重置点击注销状态 */
        fun resetClickLogout() {
            clickLogout = false
        }
    }

    /**
     * 注销账号
     * @param code 验证码
     */
    fun cancelAccount(code: String) {
        viewModelScope.launch {
            // The loading flag is true only while the suspend call is pending and is lowered
            // before any event is emitted.
            _state.value = true
            val cancelAccountResult = client.sessionManager.cancelAccount(code)
            _state.value = false
            // Success is checked first, then code 421 maps to an invalid-code event; any other
            // result, for example code 500, becomes CancelAccountFail.
            when {
                cancelAccountResult.isSuccess -> {
                    // Local VIP info is cleared only on success, before CancelAccountSuccess is
                    // emitted.
                    Membership.clearVipStatInfo()
                    // With no replay or buffer, emit suspends until current collectors take the
                    // event, and an event emitted with no collector is dropped.
                    _userInformationEvent.emit(UserInformationEvent.CancelAccountSuccess)
                }

                cancelAccountResult.code == 421 -> _userInformationEvent.emit(UserInformationEvent.CodeInputInvalid)

                else -> _userInformationEvent.emit(UserInformationEvent.CancelAccountFail)
            }
        }
    }

    /**
     * 获取验证码
     * @param sendEmail 发送邮箱
     * @param email 邮箱
     */
    fun getCode(sendEmail: String, email: String) {
        viewModelScope.launch {
            _state.value = true
            val responseResult = client.sessionManager.sendVerificationCode(
                sendEmail, ActionType.CANCEL_ACCOUNT, email
            )
            _state.value = false
            when {
                responseResult.isSuccess -> {
                    // Only a successful send records the time; failed or rate-limited requests
                    // leave the earlier stored time untouched.
                    com.zalralio.main.bean.UserManager.setSendVerificationCodeTime(System.currentTimeMillis())
                    _userInformationEvent.emit(
                        UserInformationEvent.GetCodeSuccess(
                            responseResult.data?.noticeEmail ?: ""
                        )
                    )
                }

                // Code 400 forwards the server message, or an empty string when msg is null.
                responseResult.code == 400 -> _userInformationEvent.emit(
                    UserInformationEvent.GetCodeToMany(
                        responseResult.msg ?: ""
                    )
                )

                else -> _userInformationEvent.emit(UserInformationEvent.GetCodeError)
            }
        }
    }

    /** 检查权益 */
    fun checkPermissionStatus() {
        viewModelScope.launch {
            _state.value = true
            val result =
                client.sessionManager.api.checkPermissionStatus(client.sessionManager.clientId)
            _state.value = false
            val status = result.data
            when {
                // A success with null data still falls through to CommonError.
                result.isSuccess && status != null -> {
                    when {
                        // subscribeStatus is checked first, so when both flags are true only
                        // AccountExitsSubscriptPermission is emitted.
                        status.subscribeStatus -> _userInformationEvent.emit(UserInformationEvent.AccountExitsSubscriptPermission)
                        status.permissionStatus -> _userInformationEvent.emit(UserInformationEvent.AccountExitsPermission)
                        else -> _userInformationEvent.emit(UserInformationEvent.AccountExitNoPermission)
                    }
                }

                else -> _userInformationEvent.emit(UserInformationEvent.CommonError)
            }
        }
    }

    /** 退出登陆 */
    fun logout() {
        viewModelScope.launch {
            // The flag is set before the clearing work starts, so it is already true while logout
            // runs.
            clickLogout = true
            // The clearing calls run on Dispatchers.IO, and the coroutine returns to
            // viewModelScope's dispatcher before emitting.
            withContext(Dispatchers.IO) {
                Membership.clearVipStatInfo()
                client.logout()
            }
            // Logout is emitted only after both clearing steps have finished.
            _logoutEvent.emit(LogoutEvent.Logout)
        }
    }
}
