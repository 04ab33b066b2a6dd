/*
 * Dispatches each UserInformationEvent collected from a flow to the callback the caller supplied
 * for it, turning these events into plain function calls. The three permission events each call
 * their callback with true, so the receiver can treat the argument as a show flag. GetCodeSuccess
 * and GetCodeToMany forward their email or msg. CommonError has no callback: it passes the
 * network_error string, resolved through the stored context, to showToast.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import com.zalralio.main.AppResources
import com.zalralio.main.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class UserInformationEventCollector(
    private val context: Context,
    private val onAccountExitsPermission: (Boolean) -> Unit,
    private val onAccountExitNoPermission: (Boolean) -> Unit,
    private val onAccountExitsSubscriptPermission: (Boolean) -> Unit,
    private val onCancelAccountSuccess: () -> Unit,
    private val onCancelAccountFail: () -> Unit,
    private val onCodeInputInvalid: () -> Unit,
    private val onGetCodeError: () -> Unit,
    private val onGetCodeSuccess: (email: String) -> Unit,
    private val onGetCodeToMany: (msg: String) -> Unit,
) : FlowCollector<UserInformationEvent> {
    override suspend fun emit(value: UserInformationEvent) {
        // The when covers every subtype of the sealed interface with no else branch, so adding an
        // event forces a new branch here.
        when (value) {
            UserInformationEvent.AccountExitNoPermission -> onAccountExitNoPermission(true)
            UserInformationEvent.AccountExitsPermission -> onAccountExitsPermission(true)
            UserInformationEvent.AccountExitsSubscriptPermission -> onAccountExitsSubscriptPermission(
                true
            )

            UserInformationEvent.CancelAccountFail -> onCancelAccountFail()
            UserInformationEvent.CancelAccountSuccess -> onCancelAccountSuccess()
            UserInformationEvent.CodeInputInvalid -> onCodeInputInvalid()
            UserInformationEvent.GetCodeError -> onGetCodeError()
            is UserInformationEvent.GetCodeSuccess -> onGetCodeSuccess(value.email)
            is UserInformationEvent.GetCodeToMany -> {
                onGetCodeToMany(value.msg)
            }

            UserInformationEvent.CommonError -> showToast(context.getString(AppResources.string.network_error))
        }
    }
}
