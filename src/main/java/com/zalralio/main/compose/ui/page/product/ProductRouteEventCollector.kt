/*
 * Reacts to each collected ProductEvent in one of three ways: it calls a purchase-success
 * callback, calls a login callback, or shows a short toast.
 */
package com.zalralio.main.compose.ui.page.product

import android.content.Context
import android.widget.Toast
import com.zalralio.main.R
import com.ellerix.membership.api.bean.ConfirmResultBean
import kotlinx.coroutines.flow.FlowCollector

internal class ProductRouteEventCollector(
    private val onGooglePurchaseSuccess: (String, ConfirmResultBean?) -> Unit,
    private val viewModel: ProductViewModel,
    private val context: Context,
    private val onLogin: () -> Unit,
) : FlowCollector<ProductEvent> {
    override suspend fun emit(value: ProductEvent) {
        // A Google purchase success passes the user's email, or an empty string when there is no
        // user bean or email, together with the event's bean.
        when (value) {
            is ProductEvent.GooglePurchaseSuccess -> onGooglePurchaseSuccess(viewModel.userBean?.email ?: "", value.bean)
            is ProductEvent.LoginTip -> context.showMessage(
                context.getString(R.string.payment_successful),
            )

            // NeedLogin hands the next step to the onLogin callback and shows nothing itself.
            ProductEvent.NeedLogin -> onLogin()
            // Cancel, Google failure and confirm-order failure all show pay_cancel, while LoginTip
            // and ICartPurchaseFinish show payment_successful.
            ProductEvent.CancelGooglePurchase -> context.showMessage(context.getString(R.string.pay_cancel))
            is ProductEvent.GooglePurchaseFail -> context.showMessage(context.getString(R.string.pay_cancel))
            ProductEvent.ICartPurchaseFinish -> context.showMessage(context.getString(R.string.payment_successful))
            ProductEvent.GoogleConfirmOrderFail -> context.showMessage(context.getString(R.string.pay_cancel))
        }
    }
}

/**
 * Shows a LENGTH_SHORT toast, and every message branch above uses it.
 */
private fun Context.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
