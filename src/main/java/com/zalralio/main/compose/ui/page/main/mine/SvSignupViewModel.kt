/*
 * Signs up a new account with an email and password and reports loading and outcome through a
 * state flow and an event flow. signUp emits a loading SignUpUIState and calls the repository's
 * signUp with the md5 hash of the password, an empty third argument and Constant.fromSite. It then
 * emits a non-loading state. Success records the login and emits SignupSuccess. Code 406 emits
 * AccountHasBeenRegistered, and any other failure emits CommonError.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.payment.MembershipRepository

import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.Membership
import com.zalralio.main.config.Constant

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SvSignupViewModel : ViewModel() {
    val account: MembershipRepository = Membership.membershipClient.account
    private val _loadingState = MutableStateFlow(SignUpUIState())

    val loadingState: StateFlow<SignUpUIState> = _loadingState.asStateFlow()

    /**
     * Events are not replayed, so only collectors active at the moment of emission receive them.
     */
    private val _signUpEvent = MutableSharedFlow<SignupEvent>()
    val signUpEvent: SharedFlow<SignupEvent> = _signUpEvent.asSharedFlow()

    fun signUp(email: String, pwd: String) {
        viewModelScope.launch {
            _loadingState.emit(SignUpUIState(true))
            val api =
                account.signUp(email, EncryptedUtil.md5(pwd)!!, "", Constant.fromSite)
            _loadingState.emit(SignUpUIState(false))
            if (api.isSuccess) {
                Membership.loginSuccess()
                _signUpEvent.emit(SignupEvent.SignupSuccess)
            } else {
                if (api.code == 406) {
                    _signUpEvent.emit(SignupEvent.AccountHasBeenRegistered)
                } else {
                    _signUpEvent.emit(SignupEvent.CommonError)
                }
            }
        }
    }
}
