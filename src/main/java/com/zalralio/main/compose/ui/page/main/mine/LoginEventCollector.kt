/*
 * Collects login events from a flow and turns each one into a UI reaction. A success runs
 * onLoginSuccess, and a missing account or an invalid password becomes a localized tip for the
 * email or password callback.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context

import com.zalralio.main.R

import com.zalralio.main.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class LoginEventCollector(

    private val onLoginSuccess: () -> Unit,

    private val onChangeTipEmail: (String) -> Unit,

    private val context: Context,

    private val onChangeTipPassword: (String) -> Unit,

) : FlowCollector<LoginEvent> {

    override suspend fun emit(value: LoginEvent) {

        when (value) {

            is LoginEvent.LoginSuccess -> {

                onLoginSuccess()

            }

            is LoginEvent.AccountNotExist -> {

                context.getString(R.string.login_email_no_exist).let(onChangeTipEmail)

            }

            is LoginEvent.PasswordInvalid -> {

                context.getString(R.string.please_enter_the_correct_password).let(onChangeTipPassword)

            }

            else -> {

                showToast(context.getString(R.string.network_error))

            }

        }

    }

}
