/*
 * Updates the signed-in member's first or last name through the membership repository and reports
 * the result to the UI. Both public setters go through changeValue, which sets the busy flag in
 * state, awaits the repository call, clears the flag, and then emits a one-shot success or failure
 * event.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.payment.MembershipRepository
import com.zalralio.main.Membership
import com.mfccgroup.android.httpclient.adapter.API
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SvChangeUserInfoViewModel : ViewModel() {

    private val account: MembershipRepository = Membership.membershipClient.repository

    private val _state = MutableStateFlow(false)
    val state = _state.asStateFlow()

    private val _event = MutableSharedFlow<ChangeValueEvent>()
    val event = _event.asSharedFlow()

    val member = account.memberPrefs

    /**
     * The flag is cleared before the event is emitted. Because the shared flow has no replay, an
     * event emitted while nothing is collecting is dropped.
     */
    private fun changeValue(value: String, block: suspend (String) -> API<String>) {
        viewModelScope.launch {
            _state.value = true
            val api = block(value)
            _state.value = false
            if (api.isSuccess()) {
                _event.emit(ChangeValueEvent.ChangeSuccess)
            } else {
                _event.emit(ChangeValueEvent.ChangeFail)
            }
        }
    }

    fun changeFirstName(value: String) {
        changeValue(value, account::updateFirstName)
    }

    fun changeLastName(value: String) {
        changeValue(value, account::updateLastName)
    }
}
