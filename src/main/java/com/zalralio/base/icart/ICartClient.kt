/*
 * Wraps a Google Play billing client in suspend functions that connect, load products, consume
 * purchases, query purchases and run a purchase flow. Most calls first go through
 * checkConnectionState, which gives false unless the connection reports CONNECTED within the
 * timeout. A purchase moves paymentFlowState from idle to in-payment with compare-and-set, so a
 * concurrent second request gets 510. It then launches the billing flow and suspends on
 * paymentContinuation until the purchase callback passed to GoogleBillingClient resumes it and
 * resets the state to idle.
 */
package com.zalralio.base.icart

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.zalralio.base.icart.base.ConnectionState
import com.zalralio.base.icart.base.ICartException
import com.zalralio.base.icart.base.IPlay
import com.zalralio.base.icart.base.PaymentResponse
import com.zalralio.base.icart.base.SkuDetails
import com.zalralio.base.icart.base.SkuInfo
import com.zalralio.base.icart.google.GoogleBillingClient
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class ICartClient(
    ctx: Context,
    coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
) {

    companion object {
        private const val STATE_IDLE = 0
        private const val STATE_IN_PAYMENT = 2
    }

    private val scope: CoroutineScope by lazy {
        CoroutineScope(coroutineContext)
    }
    /**
     * The purchase callback resets the flow to idle, then resumes a still-active pending payment.
     * A purchase gives code 200 with its original JSON, and an error gives the error's own code.
     * If the continuation is gone, or both arguments are null, nothing is resumed.
     */
    private val proxy: IPlay<*, *> by lazy {
        GoogleBillingClient(ctx) { purchase, e ->
            updateState(newState = STATE_IDLE)
            val completion = paymentContinuation
            if (completion != null && completion.isActive) {
                if (purchase != null) {
                    paymentContinuation?.resume(
                        PaymentResponse(
                            200,
                            purchase.originalJson
                        )
                    )
                } else if (e != null) {
                    paymentContinuation?.resume(
                        PaymentResponse(e.code, null, e)
                    )
                }
            }
        }
    }
    /**
     * Set only by requestPayment, and only after the billing flow was launched with code 200.
     */
    private var paymentContinuation: CancellableContinuation<PaymentResponse>? = null
    private val paymentFlowState = AtomicInteger(STATE_IDLE)

    @Volatile
    var connectionState: ConnectionState = ConnectionState.CLOSED
        private set

    /**
     * Resolves with true from the connection callback on CONNECTED. Otherwise countdown resolves
     * it with false once the timeout passes, and whichever comes first wins because both check
     * isActive.
     */
    suspend fun checkConnectionState(timeout: Long = 5_000L): Boolean {
        return suspendCancellableCoroutine { continuation ->
            scope.launch(Dispatchers.IO) {
                connection {
                    if (it == ConnectionState.CONNECTED && continuation.isActive) {
                        continuation.resume(true)
                    }
                }

                continuation.countdown(false, timeout)
            }
        }
    }

    // Waits up to [timeout] ms in 1s steps, then resumes with [value] if nothing else resumed first.
    private suspend fun <T> CancellableContinuation<T>.countdown(value: T, timeout: Long = 5_000L) {
        var timeOffset = 0L
        // The loop rounds the wait up to whole seconds. With a timeout of 2500, offsets go 1000,
        // 2000, 3000, so it waits three seconds before resuming.
        while (isActive && timeOffset < timeout) {
            timeOffset = timeOffset + 1000L
            delay(1000L)
        }
        if (isActive) {
            resume(value)
        }
    }

    suspend fun connection(state: ((ConnectionState) -> Unit)? = null) {
        // Any cached state other than CLOSED is reported at once and no new connection starts. If
        // the cached state is CONNECTING, checkConnectionState therefore never sees CONNECTED and
        // returns false after its timeout.
        if (connectionState != ConnectionState.CLOSED) {
            state?.invoke(connectionState)
            return
        }

        proxy.connection {
            connectionState = it
            when (it) {
                ConnectionState.CONNECTING -> state?.invoke(ConnectionState.CONNECTING)
                ConnectionState.CONNECTED -> state?.invoke(ConnectionState.CONNECTED)
                ConnectionState.CLOSED -> state?.invoke(ConnectionState.CLOSED)
            }
        }
    }

    /**
     * Returns 504 when not connected. The invoice JSON is passed to Purchase both as the purchase
     * JSON and as the signature.
     */
    suspend fun expendInvoice(invoice: JSONObject): Int {
        if (!checkConnectionState()) {
            return 504
        }
        val client = proxy as GoogleBillingClient
        return client.expendInvoice(
            Purchase(invoice.toString(), invoice.toString())
        )
    }

    suspend fun loadSkuPrepaid(list: List<SkuInfo>): SkuDetails<ProductDetails>? {
        // Unlike the other public calls, this one skips the connection check and returns the first
        // loaded product, or null if none loaded.
        val client: GoogleBillingClient = (proxy as GoogleBillingClient?) ?: return null
        return client.loadSkuPrepaid(list)?.getOrNull(0)
    }

    suspend fun requestInvoice(skuType: Int, expend: Boolean): List<JSONObject> {
        if (!checkConnectionState()) {
            return ArrayList()
        }

        return proxy.requestInvoice(skuType, expend)
    }

    suspend fun requestPayment(
        activity: Activity,
        sku: SkuInfo,
        tag: String? = null,
        orderNo: String
    ): PaymentResponse {
        // The codes are 504 when not connected, 510 when a payment is already in progress, or the
        // code from executePayment.
        var resultCode: Int
        if (!checkConnectionState()) {
            resultCode = 504
        } else if (!updateState(STATE_IDLE, STATE_IN_PAYMENT)) {
            resultCode = 510
        } else {
            resultCode = executePayment(activity, sku, tag, orderNo)
        }
        Log.e("devlog", "resultCode:" + resultCode)

        if (resultCode != 200) {
            updateState(newState = STATE_IDLE)
            return PaymentResponse(resultCode, "", ICartException(resultCode))
        }

        // Waits here until the purchase callback in proxy resumes this continuation.
        return suspendCancellableCoroutine {
            paymentContinuation = it
        }
    }

    private suspend fun executePayment(
        activity: Activity,
        sku: SkuInfo,
        tag: String? = null,
        orderNo: String
    ): Int {
        val client = proxy
        // Only GoogleBillingClient can run a payment; any other client type yields 503.
        return when (client) {
            is GoogleBillingClient -> {
                executePayment(client, activity, sku, tag, orderNo)
            }
            else -> {
                503
            }
        }
    }

    private suspend fun executePayment(
        client: GoogleBillingClient,
        activity: Activity,
        sku: SkuInfo,
        tag: String? = null,
        orderNo: String
    ): Int {
        // Returns 502 when no product details load for the SKU.
        val skuDetails = client.loadSkuPrepaid(mutableListOf(sku))
            .takeIf {
                it.isNotEmpty()
            }?.get(0) ?: return 502

        // A null tag is treated as an empty string when choosing the offer token.
        return client.requestPayment(activity, skuDetails, getMatchOfferDetailsByGoogle(skuDetails.details, tag ?: ""), orderNo)
    }

    /**
     * When oldState is omitted, it is read just before the swap, so the state is set unless
     * another thread changes it in between.
     */
    private fun updateState(oldState: Int = paymentFlowState.get(), newState: Int): Boolean {
        return paymentFlowState.compareAndSet(oldState, newState)
    }

    private fun getMatchOfferDetailsByGoogle(skuDetails: ProductDetails, tag: String): String {
        // Products without subscription offers get an empty token.
        if (skuDetails.subscriptionOfferDetails.isNullOrEmpty()) {
            return ""
        }
        // If no offer matches the tag, the first offer's token is returned as the default.
        val offerToken = skuDetails.subscriptionOfferDetails!![0].offerToken
        for (tier in skuDetails.subscriptionOfferDetails!!) {
            if (isMatchTag(tier.offerTags, tag)) {
                return tier.offerToken
            }
        }
        return offerToken
    }

    private fun isMatchTag(offerTags: List<String>, tag: String): Boolean {
        // Only the last tag is compared; an offer with no tags matches none.
        return offerTags.lastOrNull() == tag
    }
}
