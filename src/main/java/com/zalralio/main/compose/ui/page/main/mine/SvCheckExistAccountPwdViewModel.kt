/*
 * Checks an existing account's password and, if it is correct, marks the membership as logged in.
 * checkAccountPassword hashes the password and sends it, with the email and client id, to
 * verifyPassword. It sets the busy flag for the duration of the request, then emits one
 * CheckPasswordEvent for the UI.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.kidsguard.net.util.EncryptedUtil
import com.zalralio.main.Membership
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SvCheckExistAccountPwdViewModel : ViewModel() {

    private val account = Membership.membershipClient.repository

    private val _state = MutableStateFlow(false)
    val state = _state.asStateFlow()

    private val _checkPasswordEvent = MutableSharedFlow<CheckPasswordEvent>()
    val checkPasswordEvent = _checkPasswordEvent.asSharedFlow()


    fun checkAccountPassword(email: String, password: String) {
        viewModelScope.launch {
            _state.value = true
            val md5Pwd = EncryptedUtil.md5(password)
            // Only the hash is sent, never the raw password, and md5Pwd is asserted non-null here.
            val response = account.api.verifyPassword(email, md5Pwd!!, account.clientId)
            _state.value = false
            if (response.isSuccess()) {

                // loginSuccess has returned before Success is emitted, so collectors handle the
                // event after it has run.
                Membership.loginSuccess()

                _checkPasswordEvent.emit(CheckPasswordEvent.Success)
            } else {

                // Response codes map to events: 209 and 409 give PasswordError, 414 gives
                // PasswordLengthError and 415 gives PasswordFormatError. Any other code, such as
                // 500, falls through to CommonError.
                when (response.code) {
                    209,409->{
                        _checkPasswordEvent.emit(CheckPasswordEvent.PasswordError)
                    }
                    414->{
                        _checkPasswordEvent.emit(CheckPasswordEvent.PasswordLengthError)
                    }
                    415->{
                        _checkPasswordEvent.emit(CheckPasswordEvent.PasswordFormatError)
                    }
                    else->{
                        _checkPasswordEvent.emit(CheckPasswordEvent.CommonError)
                    }
                }
            }

        }
    }

}
