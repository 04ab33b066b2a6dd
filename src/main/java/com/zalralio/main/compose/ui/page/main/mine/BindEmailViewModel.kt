/*
 * Asks the membership account API whether an email is registered, and turns the response code into
 * one BindEmailEvent. A boolean state flow marks the request as in flight.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.Membership
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BindEmailViewModel: ViewModel() {

    val account = Membership.membershipClient.account

    private val _bindEmailState = MutableStateFlow(false)
    val bindEmailState = _bindEmailState.asStateFlow()

    /**
     * Shared flow with no replay, so an event emitted while nothing collects is dropped and never
     * reaches a later collector.
     */
    private val _bindEmailEvent = MutableSharedFlow<BindEmailEvent>()
    val bindEmailEvent = _bindEmailEvent.asSharedFlow()

    fun checkEmailRegister(email: String) {
        viewModelScope.launch {
            // True from before the API call until it returns, so collectors can tell that a check
            // is pending.
            _bindEmailState.value = true
            val api = account.api.checkEmailRegister(email, "google", account.commonParams)
            _bindEmailState.value = false
            // For 406, a null body or a false has_bind_provider gives EmailHasRegisterUnBind. Any
            // code other than 406, 410 or 412 maps to CommonError.
            when(api.getCode()) {
                406 -> {
                    if (api.getData()?.has_bind_provider == true) {
                        _bindEmailEvent.emit(BindEmailEvent.EmailHasRegisterAndBind)
                    } else {
                        _bindEmailEvent.emit(BindEmailEvent.EmailHasRegisterUnBind)
                    }
                }
                410 -> {
                    _bindEmailEvent.emit(BindEmailEvent.NeedCreateAccount)
                }
                412 -> {
                    _bindEmailEvent.emit(BindEmailEvent.EmailFormatError)
                }
                else -> {
                    _bindEmailEvent.emit(BindEmailEvent.CommonError)
                }
            }
        }
    }
}
