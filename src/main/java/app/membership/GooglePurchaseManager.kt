/*
 * Drives one Google Play purchase end to end: connect the billing client, look the product up
 * under both product types, detect an existing purchase, get an order number from the caller,
 * launch the payment flow, then consume or acknowledge the result. Setup results and purchase
 * updates arrive through listeners and reach suspended callers through two shared flows, which
 * connect() and sdkPurchase() await with first(). The companion's check() turns every non-OK
 * billing response into an exception, so each step either succeeds and continues or aborts
 * purchase().
 */
package app.membership

import app.layout.AppLogger
import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.ellerix.membership.api.bean.GooglePurchaseBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import app.exception.AlreadyOwnedException
import app.exception.ConnectionException
import app.exception.FeatureUnsupportedException
import app.exception.NetworkException
import app.exception.PaymentException
import app.exception.ProductNotFoundException
import app.exception.UnknownBillingException
import org.json.JSONObject
import java.io.FileNotFoundException
import java.net.ConnectException
import java.util.concurrent.atomic.AtomicBoolean

class GooglePurchaseManager(val context: Context) {
    /**
     * Receives each (result, purchases) pair from the client's purchase listener; sdkPurchase
     * reads the first one after launching the flow.
     */
    val purchaseChannel = purchaseUpdatedChannel()
    /**
     * Carries the setup outcome: null for success, otherwise the exception that connect()
     * rethrows.
     */
    val connectChannel = connectionChannel()
    /**
     * Set while a startConnection call is pending, so concurrent connect() calls start only one
     * connection; cleared when setup finishes.
     */
    private val connecting = AtomicBoolean(false)
    private val billingClient by lazy {
        // Purchase updates are handed to the flow that the payment step waits on
        BillingClient.newBuilder(context)
            .setListener { billingResult, purchases -> purchaseChannel.tryEmit(billingResult to purchases) }
            .enablePendingPurchases()
            .build()
    }

    /**
     * Suspends until a setup result arrives; a caller arriving while another connection is pending
     * skips startConnection and waits on the same flow.
     */
    suspend fun connect() {
        if (connecting.compareAndSet(false, true)) {
            AppLogger.log("BillingConnect建立连接中...")
            billingClient.startConnection(billingConnectionStateListener())
        } else {
            AppLogger.log("已有BillingConnect连接中...")
        }
        // With a replay of one, a result emitted before this collector starts is still delivered,
        // so first() does not miss a fast callback.
        connectChannel.first()?.let {
            AppLogger.log("BillingConnect连接建立失败: $it...")
            throw it
        }
        AppLogger.log("BillingConnect连接建立成功...")
    }

    /**
     * Returns a GooglePurchaseBean holding the subscription flag, order number, purchase token and
     * product id; any failing step throws and stops the sequence.
     */
    suspend fun purchase(activity: Activity, productId: String, block: suspend () -> String) = run {
        AppLogger.log("Step1: 检查google连接[${billingClient.isReady}]")
        if (!billingClient.isReady) connect()
        AppLogger.log("Step2: 查询google商品是否存在")
        // The id is queried as both SUBS and INAPP, so it is found whichever type it is registered
        // under; a missing id throws ProductNotFoundException.
        val isStep2 = queryAllProductDetails(productId).find { it.productId == productId } ?: throw ProductNotFoundException
        AppLogger.log("Step3: 检查是否重复订阅")
        // Null when nothing is owned; a pending, unacknowledged purchase found here is reused
        // instead of launching a new payment, while an acknowledged subscription throws.
        val isStep4 = isStep2.findOwnedPurchase()
        // The order number is requested with up to three attempts
        val orderNo = retry(3, StepLogLambda(block))
        // The order number is fetched before this check, so it is requested even when an existing
        // purchase is reused.
        val purchase = isStep4 ?: sdkPurchase(activity, isStep2, orderNo, null)
        val token = purchase.purchaseToken
        // A purchase counts as a subscription when its JSON has an autoRenewing key; JSON that
        // cannot be parsed becomes PaymentException.
        val isSubscribe = try {
            JSONObject(purchase.originalJson).has("autoRenewing")
        } catch (e: Exception) {
            throw PaymentException
        }
        AppLogger.log("Step6: 确认google消费[isSubscribe = $isSubscribe]中")
        // One-time products are consumed so they can be bought again; subscriptions are only
        // acknowledged.
        val result = if (!isSubscribe) {
            billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(token).build()).billingResult
        } else {
            billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build())
        }
        // Both branches yield a BillingResult; a non-OK code throws here before the bean is built.
        result.check()
        GooglePurchaseBean(isSubscribe, orderNo, token, productId)
    }

    companion object {
        /** Runs step up to [times] times and returns its first result; the last failure is thrown. */
        suspend fun <T> retry(times: Int, step: StepLogLambda<T>): T {
            // With times = 3 the loop makes attempts 1 and 2, logging and swallowing their
            // exceptions; cancellation is rethrown so the coroutine still stops.
            for (attempt in 1 until times) {
                try {
                    return step.invoke(attempt)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    AppLogger.error("Step4 attempt $attempt failed: $e")
                }
            }
            // The final attempt runs outside the try, so its exception propagates; with times of 1
            // or less only this single call is made.
            return step.invoke(times)
        }

        /**
         * Returns the receiver only for OK; every other code throws, with service and general
         * errors and item or setup errors both mapped to ConnectionException under different
         * messages, and the remaining listed codes to their own exception types.
         */
        fun BillingResult.check() = apply {
            when (responseCode) {
                BillingClient.BillingResponseCode.OK -> Unit
                BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
                BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                BillingClient.BillingResponseCode.ERROR -> throw ConnectionException("谷歌支付客户端连接异常")

                BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
                BillingClient.BillingResponseCode.DEVELOPER_ERROR,
                BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> throw ConnectionException("购买失败")

                BillingClient.BillingResponseCode.USER_CANCELED -> throw NetworkException

                BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> throw FeatureUnsupportedException

                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> throw AlreadyOwnedException

                else -> throw UnknownBillingException("Unknown error")
            }
        }

        /**
         * Replay and extra buffer of one each; when the buffer is full a new tryEmit value is
         * dropped rather than replacing the queued one.
         */
        fun connectionChannel() = MutableSharedFlow<Exception?>(1, 1, BufferOverflow.DROP_LATEST)

        /**
         * Same buffering as the connection flow: at most the replayed update plus one pending
         * update are held.
         */
        fun purchaseUpdatedChannel() = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(1, 1, BufferOverflow.DROP_LATEST)
    }

    /**
     * Makes two sequential queries, SUBS then INAPP; a non-OK result from either throws, and a
     * null product list counts as empty.
     */
    private suspend fun queryAllProductDetails(productId: String): List<ProductDetails> {
        val paramsSubs = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build()))
            .build()
        val (billingResultSubs, productsSubs) = billingClient.queryProductDetails(paramsSubs)
        billingResultSubs.check()
        val paramsInApp = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build()))
            .build()
        val (billingResultInApp, productsInApp) = billingClient.queryProductDetails(paramsInApp)
        billingResultInApp.check()
        return (productsSubs ?: emptyList()) + (productsInApp ?: emptyList())
    }

    /**
     * Queries owned purchases of this product's type only.
     */
    private suspend fun ProductDetails.findOwnedPurchase(): Purchase? {
        with(QueryPurchasesParams.newBuilder().setProductType(productType).build()) {
            val purchase = billingClient.queryPurchasesAsync(this).run {
                billingResult.check()
                purchasesList
            }
            return if (productType == BillingClient.ProductType.SUBS) {
                // An acknowledged subscription already covering this product aborts with
                // AlreadyOwnedException; otherwise an unacknowledged one is returned for
                // purchase() to finish.
                purchase.find { it.isAcknowledged && it.products.contains(productId) }?.run { throw AlreadyOwnedException }
                purchase.find { !it.isAcknowledged && it.products.contains(productId) }
            } else {
                // For one-time products any owned purchase of this id is returned, acknowledged or
                // not.
                purchase.find { it.products.contains(productId) }
            }
        }
    }

    private fun billingConnectionStateListener() = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Cleared before emitting so a later connect() may start a new connection.
            connecting.set(false)
            billingResult.run {
                // OK maps to null; the listed failure codes map to distinct exception types and
                // all others to RuntimeException, which connect() throws.
                connectChannel.tryEmit(
                    when (responseCode) {
                        BillingResponseCode.OK -> null
                        BillingResponseCode.SERVICE_UNAVAILABLE -> ConnectException()
                        BillingResponseCode.BILLING_UNAVAILABLE -> SecurityException()
                        BillingResponseCode.ITEM_UNAVAILABLE -> FileNotFoundException()
                        else -> RuntimeException()
                    }
                )
            }
        }

        // A disconnect emits a ConnectException into the same flow, so a connect() still waiting
        // receives it as a failure.
        override fun onBillingServiceDisconnected() {
            AppLogger.log("BillingConnect连接断开")
            connectChannel.tryEmit(ConnectException())
        }
    }

    /**
     * Launches the Play payment UI and suspends until the purchase listener reports; returns the
     * purchase whose products include this product id.
     */
    private suspend fun sdkPurchase(
        activity: Activity,
        productDetails: ProductDetails,
        orderNo: String,
        selectOfferToken: ((List<ProductDetails.SubscriptionOfferDetails>?) -> String?)?
    ): Purchase {
        AppLogger.log("Step5: 拉起google支付[selectTokenBlock = ${selectOfferToken != null}]")
        val productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
            .also { builder ->
                if (productDetails.productType == BillingClient.ProductType.SUBS) {
                    // Only subscriptions get an offer token; purchase() passes no selector, so an
                    // empty token is set in that case.
                    builder.setOfferToken(selectOfferToken?.invoke(productDetails.subscriptionOfferDetails) ?: "")
                }
            }
            .build()
        // The order number travels with the purchase as a small JSON payload
        val orderJson = JSONObject().put("order_no", orderNo).toString()
        // The same order JSON is set as both account and profile identifiers; the launch result is
        // checked before waiting for the update.
        return BillingFlowParams.newBuilder()
            .setIsOfferPersonalized(true)
            .setObfuscatedAccountId(orderJson)
            .setObfuscatedProfileId(orderJson)
            .setProductDetailsParamsList(listOf(productDetailsParamsList))
            .build()
            .run { billingClient.launchBillingFlow(activity, this) }
            .run { check() }
            .run {
                AppLogger.log("Step5.1: 检查支付结果中")
                // Waits for the next listener update, checks its result, and throws
                // PaymentException when the list is null or lacks this product.
                purchaseChannel.first().apply { first.check() }.second
                    ?.find { it.products.contains(productDetails.productId) }
                    ?: throw PaymentException
            }
    }
}
