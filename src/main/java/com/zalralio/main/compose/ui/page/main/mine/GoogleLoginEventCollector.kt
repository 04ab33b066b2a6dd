/*
 * Collects Google sign-in events from a flow and sends each one to a reaction. A success runs
 * onLoginSuccess, and a bind-email event passes its bean to onBindEmail. A common error shows a
 * toast with the network-error string from the context's resources.
 */
package com.zalralio.main.compose.ui.page.main.mine

import android.content.Context

import com.zalralio.main.R
import com.zalralio.main.bean.BindAccountBean

import com.zalralio.main.ext.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class GoogleLoginEventCollector(

    private val context: Context,

    private val onLoginSuccess: () -> Unit,

    private val onBindEmail: (BindAccountBean) -> Unit,

) : FlowCollector<SVGoogleLoginEvent> {

    override suspend fun emit(value: SVGoogleLoginEvent) {

        when (value) {

            is SVGoogleLoginEvent.LoginSuccess -> {

                onLoginSuccess()

            }

            is SVGoogleLoginEvent.BindEmail -> {

                onBindEmail(value.bean)

            }

            SVGoogleLoginEvent.CommonError -> {

                showToast(context.getString(R.string.network_error))

            }

        }

    }

}
