/*
 * Sealed set of product-page outcomes, so a when over ProductEvent can be exhaustive without an
 * else branch.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.runtime.internal.StabilityInferred
import com.ellerix.membership.api.bean.ConfirmResultBean

sealed interface ProductEvent {
    @StabilityInferred(parameters = 1)
    data object CancelGooglePurchase : ProductEvent

    //确认订单给服务器验证成功
    class GooglePurchaseSuccess(val bean: ConfirmResultBean?) : ProductEvent

    @StabilityInferred(parameters = 1)
    data object GoogleConfirmOrderFail : ProductEvent

    /**
     * Holds the exception from the failed purchase for the receiver to inspect.
     */
    class GooglePurchaseFail(val e: Exception) : ProductEvent

    /**
     * Carries only an email string; no other login data travels with it.
     */
    class LoginTip(val email: String) : ProductEvent

    @StabilityInferred(parameters = 1)
    data object NeedLogin : ProductEvent
    @StabilityInferred(parameters = 1)
    data object ICartPurchaseFinish : ProductEvent
}
