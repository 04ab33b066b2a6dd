/*
 * Wraps the Google Play Billing client behind the IPlay interface and translates Play response
 * codes into this module's own 200/50x codes. A caller first calls connection so the Play service
 * is bound, then loads product details, launches a payment for one of them, and finally
 * acknowledges or consumes the resulting purchase through expendInvoice. Purchase outcomes do not
 * come back from requestPayment; they arrive asynchronously through the purchases-updated
 * listener, which forwards them to the onUpdate lambda given to the constructor. The connection
 * state callback is shared across calls through an atomic reference, so the most recent caller
 * receives later state changes.
 */
package com.zalralio.base.icart.google

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.queryPurchasesAsync
import com.zalralio.base.icart.base.ConnectionState
import com.zalralio.base.icart.base.ICartException
import com.zalralio.base.icart.base.IPlay
import com.zalralio.base.icart.base.SkuDetails
import com.zalralio.base.icart.base.SkuInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class GoogleBillingClient(
    private val context: Context,
    onUpdate: (Purchase?, ICartException?) -> Unit
) : IPlay<ProductDetails, Purchase> {

    /**
     * Each purchase in a successful update is forwarded as its own onUpdate call. A failed update,
     * or an OK result with a null list, produces one call with no purchase and the mapped code;
     * for example, a user cancel (Play code 1) arrives as ICartException(505).
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            if (getCodeByGoogle(billingResult.responseCode) == 200 && purchases != null) {
                for (purchase in purchases) {
                    onUpdate(purchase, null)
                }
            } else {
                onUpdate(
                    null,
                    ICartException(getCodeByGoogle(billingResult.responseCode))
                )
            }
        }
    /**
     * Built once with the listener above. Pending purchases are enabled, so purchases that are not
     * yet PURCHASED can reach onUpdate and are later rejected by expendInvoice.
     */
    private var billingClient = BillingClient.newBuilder(context)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()
    /**
     * Guards startConnection so it is invoked at most once per instance, whatever the number of
     * connection calls.
     */
    private val needConnection = AtomicBoolean(false)
    /**
     * Holds the listener of the latest connection call. The Play callbacks read it when they fire,
     * not when they are registered.
     */
    private val callback = AtomicReference<(ConnectionState) -> Unit>()
    /**
     * Receives raw Play response codes posted by loadSkuPrepaid and shows a long toast on the main
     * thread only for -2, the Play FEATURE_NOT_SUPPORTED code. Returning false lets the Handler's
     * own handleMessage still run.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper(), Handler.Callback {
        if (-2 == it.what) {
            Toast.makeText(context, "google play版本不支持,请升级!!",Toast.LENGTH_LONG).show()
        }
        return@Callback false
    })

    override suspend fun connection(state: ((ConnectionState) -> Unit)?) {
        // Stored before the guard, so a repeated call replaces which listener gets CLOSED or
        // CONNECTED even though no new connection starts.
        callback.set(state)
        Log.e("GoogleBillingClient", "connection - 1，needConnection:${needConnection.get()}")
        if (needConnection.compareAndSet(false, true)) {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {
                    callback.get()?.invoke(ConnectionState.CLOSED)
                    Log.e("GoogleBillingClient", "connection - 3，needConnection:${needConnection.get()}")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.e("GoogleBillingClient", "connection - 2，needConnection:${needConnection.get()}")
                    // A setup result other than OK reports nothing to the callback.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        callback.get()?.invoke(ConnectionState.CONNECTED)
                        Log.e("GoogleBillingClient", "onBillingSetupFinished: -5，needConnection:${needConnection.get()}")
                    }
                }
            })
            // Reported right after startConnection returns, so CONNECTING normally precedes
            // CONNECTED.
            callback.get()?.invoke(ConnectionState.CONNECTING)
            Log.e(
                "GoogleBillingClient",
                "connection:-4，needConnection:${needConnection.get()} "
            )
        }
    }

    override suspend fun requestInvoice(type: Int, expend: Boolean): List<JSONObject> {
        val invoiceList = arrayListOf<JSONObject>()
        // When expend is false, only purchases the Play store currently returns as owned are
        // listed; when true, the purchase history records are listed instead. In both cases each
        // record becomes a JSONObject built from its original JSON.
        if (!expend) {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(getProductType(type))
                .build()
            val purchasesResult = billingClient.queryPurchasesAsync(params)
            Log.i("icart","requestInvoice :${purchasesResult.purchasesList}")
            for (purchase in purchasesResult.purchasesList) {
                invoiceList.add(JSONObject(purchase.originalJson))
            }
        } else {
            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(getProductType(type))
                .build()
            val purchasesResult = billingClient.queryPurchaseHistory(params)
            Log.i("icart","requestInvoice :${purchasesResult.purchaseHistoryRecordList}")
            purchasesResult.purchaseHistoryRecordList?.forEach {
                invoiceList.add(JSONObject(it.originalJson))
            }
        }
        Log.i("icart", "requestInvoice responseCode:$invoiceList")
        return invoiceList
    }

    override suspend fun loadSkuPrepaid(skuList: List<SkuInfo>): List<SkuDetails<ProductDetails>> {
        Log.e("loadSkuPrepaid","loadSkuPrepaid  skuid=${skuList[0].skuId},type=${skuList[0].type}")
        val products = arrayListOf<QueryProductDetailsParams.Product>()
        // One query product per SkuInfo, with the type chosen by getProductType, so all products
        // go out in a single details query.
        skuList.forEach {
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.skuId)
                .setProductType(getProductType(it.type))
                .build()
            products.add(product)
        }
        var queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder().setProductList(products)

        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(queryProductDetailsParams.build())
        }
        val listPrepaid = arrayListOf<SkuDetails<ProductDetails>>()
        // Each returned ProductDetails is wrapped with its productId as the key; a null list
        // yields an empty result.
        productDetailsResult.productDetailsList?.forEach {
            listPrepaid.add(SkuDetails(it.productId, it))
        }
        Log.i("icart", "loadSkuPrepaid responseCode:${productDetailsResult.billingResult.responseCode}")
        Log.i("icart", "loadSkuPrepaid debugMessage:${productDetailsResult.billingResult.debugMessage}")
        Log.i("icart", "loadSkuPrepaid:${listPrepaid}")
        // The raw Play code is posted, not the mapped one, because the main handler tests for -2.
        mainHandler.sendEmptyMessage(productDetailsResult.billingResult.responseCode)
        return listPrepaid
    }

    override suspend fun getTagsBySkuDetails(details: SkuDetails<ProductDetails>): List<ProductDetails.SubscriptionOfferDetails> {
        // Only subscriptions carry offer details; for in-app products this is null and an empty
        // list is returned. An offer token from these entries is what requestPayment accepts as
        // its tag.
        return details.details.subscriptionOfferDetails ?: arrayListOf()
    }

    override suspend fun requestPayment(
        activity: Activity,
        skuDetails: SkuDetails<ProductDetails>,
        tag: String?,
        orderNo: String
    ): Int {
        Log.e("GoogleBillingClient", "orderNo:$orderNo")
        // The order number is carried with the purchase as the obfuscated account id
        var obfuscatedAccountId = "{\"order_no\":\"$orderNo\"}"
        var builder =
            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails.details)
        // With no tag, the flow is launched without an offer token.
        tag?.let {
            builder.setOfferToken(it)
        }
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(obfuscatedAccountId)
            .setObfuscatedAccountId(obfuscatedAccountId)
            .setProductDetailsParamsList(
                listOf(
                    builder.build()
                )
            )
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
        // This code only tells whether the purchase screen was launched; the purchase itself is
        // reported later through onUpdate.
        return getCodeByGoogle(billingResult.responseCode)
    }

    override suspend fun expendInvoice(invoice: Purchase?): Int {
        if (invoice == null) {
            // A missing purchase is reported as 502, the same code as an unfinished purchase.
            return 502
        }
        return if (invoice.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val purchaseJson = JSONObject(invoice.originalJson)
            if (invoice.isAcknowledged) {
                // Already acknowledged purchases succeed without another call to Play.
                return 200
            } else {
                // Subscriptions are acknowledged, one-time products are consumed
                if (purchaseJson.has("autoRenewing")) {
                    val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(invoice.purchaseToken)
                    val billingResult =
                        withContext(Dispatchers.IO) {
                            billingClient.acknowledgePurchase(
                                acknowledgePurchaseParams.build()
                            )
                        }
                    getCodeByGoogle(billingResult.responseCode)
                } else {
                    val consumeParams =
                        ConsumeParams.newBuilder()
                            .setPurchaseToken(invoice.purchaseToken)
                            .build()
                    val consumeResult =
                        billingClient.consumePurchase(consumeParams)
                    getCodeByGoogle(consumeResult.billingResult.responseCode)
                }
            }
        } else 502
    }

    /**
     * Type 1 selects in-app products; any other value, including null or 0, selects subscriptions.
     * For example, getProductType(2) returns SUBS.
     */
    private fun getProductType(type: Int? = 0): String {
        return if (type == 1) {
            ProductType.INAPP
        } else {
            ProductType.SUBS
        }
    }

    /**
     * Maps Play billing response codes to this module's codes. For example, 0 (OK) gives 200, and
     * 2, 3, 4 and -2 all collapse to 503; any code not listed, such as 6 or 8, gives 500.
     */
    private fun getCodeByGoogle(code: Int): Int {
        return when (code) {
            -3 -> {
                501
            }
            5 -> {
                506
            }
            -2, 4, 3, 2 -> {
                503
            }
            1 -> {
                505
            }
            -1 -> {
                504
            }
            0 -> {
                200
            }
            7 -> {
                507
            }
            else -> {
                500
            }
        }
    }

}
