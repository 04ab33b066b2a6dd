/*
 * Maps each collected sign-up event to UI feedback. For an already-registered account, it passes
 * the email-exists resource and the email tip callback to UiHelpers. A common error shows a
 * network-error toast. Success runs the caller's callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context
import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.UiHelpers
import com.zalralio.main.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

class HandleSignUpEventCollector(
    private val onChangeEmailTip: (String) -> Unit,
    private val context: Context,
    private val onSignUpSuccess: () -> Unit,
) : FlowCollector<SignupEvent> {
    override suspend fun emit(value: SignupEvent) {
        when (value) {
            SignupEvent.AccountHasBeenRegistered -> {
                UiHelpers.showStringResource(
                    context,
                    R.string.login_email_exists,
                    "getString(...)",
                    onChangeEmailTip
                )
            }

            SignupEvent.CommonError -> {
                showToast(context.getString(R.string.network_error))
            }

            SignupEvent.SignupSuccess -> {
                onSignUpSuccess.invoke()
            }
        }
    }
}
