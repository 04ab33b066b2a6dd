/*
 * Holds a report form's state and submits it as feedback through AppRepo. Fields start from the
 * route's roleName and the stored Membership email. They change only through the on...Changed
 * methods, and the Compose state makes each change observable. canSubmit requires all three fields
 * to be non-blank. submit checks connectivity first, then runs the request in viewModelScope with
 * the loading state shown around it.
 */
package com.zalralio.main.compose.ui.page.main.report

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.zalralio.main.AppResources
import com.zalralio.main.Membership
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.ext.showToast
import com.zalralio.main.repo.AppRepo
import com.zalralio.main.utils.NetWorkManager
import com.zalralio.main.utils.getString
import kotlinx.coroutines.launch

class ReportViewModel(
    handle: SavedStateHandle,
) : ViewModel(),
    ILoadingState by loadingState() {

    val route = handle.toRoute<MainRoute.Report>()

    private val appRepo = AppRepo()

    var showBackDialog by mutableStateOf(false)
        private set

    var roleName by mutableStateOf(route.roleName)
        private set

    var reportContent by mutableStateOf("")
        private set

    /**
     * With no stored email this starts empty, so canSubmit stays false until the user enters one.
     */
    var email by mutableStateOf(Membership.email ?: "")
        private set

    fun onEmailChanged(content: String) {
        email = content
    }

    fun showBackDialog(show: Boolean) {
        showBackDialog = show
    }

    fun onReportContentChanged(content: String) {
        reportContent = content
    }

    fun onRoleNameChanged(content: String) {
        roleName = content
    }

    fun canSubmit(): Boolean {
        return roleName.isNotBlank() && reportContent.isNotBlank() && email.isNotBlank()
    }

    /**
     * onResp gets the response code, or null when submitFeedback returns null, and is called
     * before loading is hidden.
     */
    fun submit(onResp: (Int?) -> Unit) {
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            showToast(getString(AppResources.string.report_failed))
            return
        }
        viewModelScope.launch {
            showLoading(true)
            val resp = appRepo.submitFeedback(
                email = email,
                title = "Report",
                content = "$roleName : $reportContent"
            )
            onResp(resp?.code)
            showLoading(false)
        }
    }
}
