/*
 * Backs a feedback form whose text, email and back-dialog flag are Compose state changed only
 * through its setter methods. Email starts from Membership's stored value, or empty when none
 * exists. submit checks connectivity first, then runs the repository call under the shared loading
 * indicator and hands the response code, or null, to the caller.
 */
package com.zalralio.main.compose.ui.page.feedback

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalralio.main.AppResources
import com.zalralio.main.Membership
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.ext.showToast
import com.zalralio.main.repo.AppRepo
import com.zalralio.main.utils.NetWorkManager
import com.zalralio.main.utils.getString

import kotlinx.coroutines.launch

class FeedbackViewModel : ViewModel(), ILoadingState by loadingState() {
    private val appRepo = AppRepo()

    var showBackDialog: Boolean by mutableStateOf(false)
        private set

    var feedback: String by mutableStateOf("")
        private set

    var email: String by mutableStateOf("")
        private set

    init {
        viewModelScope.launch {
            email = Membership.email ?: ""
        }
    }

    fun onInput(content: String) {
        this.feedback = content
    }

    fun onInputEmail(content: String) {
        this.email = content
    }

    fun showBackDialog(show: Boolean) {
        showBackDialog = show
    }

    fun submit(onResp: (Int?) -> Unit) {
        // When offline, a toast is shown and onResp is never called.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(AppResources.string.report_failed))
            return
        }
        viewModelScope.launch {
            showLoading(true)
            // The loading indicator is hidden only after onResp returns.
            onResp(appRepo.submitFeedback(email, "Feedback", feedback)?.code)
            showLoading(false)
        }
    }
}
