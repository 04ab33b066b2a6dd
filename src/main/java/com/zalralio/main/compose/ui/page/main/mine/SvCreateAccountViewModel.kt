/*
 * Sends a create-account request for an email, password and state value and reports its progress
 * and result to the UI through two flows. createAccount starts a coroutine in viewModelScope and
 * sets the Boolean state flow to true. It then calls loginAndSync on the membership repository
 * with the md5 hash of the password and sets the flag back to false. On success it records the
 * login and emits Success. On failure it maps the response code to one CreateAccountEvent.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.payment.MembershipRepository

import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.Membership

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class SvCreateAccountViewModel : ViewModel() {

    private val account: MembershipRepository = Membership.membershipClient.account
    private val _state = MutableStateFlow(false)
    val state: StateFlow<Boolean> = _state.asStateFlow()
    /**
     * Created with no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped, not delivered later.
     */
    private val _createAccountEvent = MutableSharedFlow<CreateAccountEvent>()
    val createAccountEvent: SharedFlow<CreateAccountEvent> =
        _createAccountEvent.asSharedFlow()

    fun createAccount(email: String, password: String, state: String) {
        viewModelScope.launch {
            _state.emit(true)
            val api = account.loginAndSync(email, EncryptedUtil.md5(password)!!, state)
            // Cleared before branching, so the busy flag is already false when any result event
            // reaches collectors.
            _state.emit(false)
            if (api.isSuccess) {
                Membership.loginSuccess()
                _createAccountEvent.emit(CreateAccountEvent.Success)
            } else {
                // Map the server's error code to a UI event
                when (api.code) {
                    415 -> {
                        _createAccountEvent.emit(CreateAccountEvent.PasswordFormatError)
                    }

                    // Both 409 and 209 lead to PasswordError. A code not listed, such as 500,
                    // falls through to CommonError.
                    409, 209 -> {
                        _createAccountEvent.emit(CreateAccountEvent.PasswordError)
                    }

                    414 -> {
                        _createAccountEvent.emit(CreateAccountEvent.PasswordLengthError)
                    }

                    464 -> {
                        _createAccountEvent.emit(CreateAccountEvent.HasBindFaceBook)
                    }

                    465 -> {
                        _createAccountEvent.emit(CreateAccountEvent.GoogleHasBind)
                    }

                    462 -> {
                        _createAccountEvent.emit(CreateAccountEvent.HasBindGoogle)
                    }

                    467 -> {
                        _createAccountEvent.emit(CreateAccountEvent.FaceBookHasBind)
                    }

                    461 -> {
                        _createAccountEvent.emit(CreateAccountEvent.BindFail)
                    }

                    else -> {
                        _createAccountEvent.emit(CreateAccountEvent.CommonError)
                    }
                }
            }
        }
    }

}
