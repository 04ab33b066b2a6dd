/*
 * Runs the payment flows: Google Play purchases, confirming them with the backend, and a
 * web-checkout path. purchase hands the Play billing flow an order-creating lambda, and
 * createOrder posts the user's encoded identity from buildGuestParams to the payment/create
 * endpoint. After a purchase, confirmPayment sends the purchase token to payment/confirm.
 * payViaIcart waits for the web checkout's result. Both confirmPayment and payViaIcart then try up
 * to three times to refresh member info through client.sessionManager. Every backend call reads
 * the user from repository.userStore, so a stored user must exist before an order can be created.
 */
package app.payment

import com.google.android.gms.common.GoogleApiAvailability
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.GooglePurchaseBean
import com.ellerix.membership.api.bean.SKUBean
import app.account.api.AccountApi2
import app.core.ActivityRegistry
import app.membership.FlowMapper
import app.membership.GooglePurchaseManager
import app.order.ApiClient
import app.parse.xorBase64Encode
import kotlinx.coroutines.CompletableDeferred
import app.exception.GooglePlayUnavailableException
import app.exception.OrderParseException
import app.exception.UserInfoMissingException
import app.layout.AppLogger
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject

class PaymentService(private val client: ApiClient) {
    private val orderApi: AccountApi2 = client.cachedSettings
    private val repository = client.authService
    private val googlePay = GooglePurchaseManager(client.context)

    suspend fun purchase(bean: SKUBean, ucSignal: String): GooglePurchaseBean {
        // Only the first buyList entry is bought; an empty list makes checkNotNull throw
        // IllegalStateException.
        val skuId = checkNotNull(bean.buyList.getOrNull(0)).skuID
        // Any result other than 0 (ConnectionResult.SUCCESS) is treated as Play services being
        // unavailable.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(googlePay.context.applicationContext) != 0) {
            throw GooglePlayUnavailableException
        }
        // The billing UI is launched from the last registered activity; with none registered the
        // purchase fails before any order is created.
        val activity = ActivityRegistry.activities.lastOrNull()
            ?: throw IllegalStateException("不要在无Activity的时候使用MembershipClient.purchase功能")
        // The order is created inside the lambda, always in USD with price "0". The store id comes
        // from keyTransform.
        return googlePay.purchase(activity, client.keyTransform(skuId)) { createOrder(skuId, "USD", "0", ucSignal) }
    }

    suspend fun confirmPayment(bean: GooglePurchaseBean): Any {
        val url = "${client.defaultUrl}/api/v2/payment/confirm"
        // skuGoogleID fills exactly one of two slots: the first when isSubscribe is true, the
        // second otherwise.
        val result = orderApi.confirmOrder(
            url, bean.orderNo, bean.googleToken,
            if (bean.isSubscribe) bean.skuGoogleID else null,
            if (!bean.isSubscribe) bean.skuGoogleID else null,
            client.context.packageName, "APP_googlepay"
        )
        // Both 0 and 200 count as a successful response code; anything else fails without reading
        // data.
        if (result.code != 0 && result.code != 200) return ConfirmFailure
        // Null data maps to status -1 and so to ConfirmFailure.
        return when ((result.data as ConfirmResultBean?)?.status ?: -1) {
            0 -> ConfirmSuccess
            1 -> (ConfirmPurchaseResult(result.data!!).also {
                // up to three attempts, stopping at the first successful refresh
                for (attempt in 0 until 3) {
                    // verifyPayment returns true when no user is stored, so that case ends the
                    // loop on the first pass.
                    if (verifyPayment()) break
                }
            })
            else -> ConfirmFailure
        }
    }

    suspend fun createOrder(skuId: String, currency: String, price: String, ucSignal: String): String {
        val guestParams = buildGuestParams()
        val url = "${client.defaultUrl}/api/v2/payment/create"
        // A blank email is sent as null rather than an empty string.
        val user = FlowMapper<UserBean?>(repository.userStore.data, 1).firstOrNull()
        val result = orderApi.reportPayment(
            url, user?.email?.ifBlank { null }, skuId, guestParams, currency,
            ucSignal, 28, null, null, price, "android"
        )
        return try {
            // Any failure reading order_no, including non-string data, surfaces as
            // OrderParseException.
            JSONObject(result.data as String).getString("order_no")
        } catch (e: Exception) {
            throw OrderParseException
        }
    }

    suspend fun buildGuestParams(): String? {
        val user = FlowMapper<UserBean?>(repository.userStore.data, 1).firstOrNull()
        val vipId = null as String?
        val guestParams = user?.let { u ->
            val map = HashMap<String, String?>().apply {
                // Email takes precedence; member_code is sent only when the email is null or
                // blank.
                if (!u.email.isNullOrBlank()) this["email"] = u.email.orEmpty() else this["member_code"] = u.memberID.orEmpty()
                this["token"] = u.token
                if (vipId != null) this["uc_data"] = """{"permissions_id":"$vipId"}""".xorBase64Encode()
            }
            ("{" + buildString { map.entries.forEach { append("\"${it.key}\":\"${it.value}\",") } }
                .let { if (it.isNotEmpty()) it.substring(0, it.length - 1) else "" } + "}").xorBase64Encode()
        }
        // Also thrown when no user is stored, since guestParams is then null.
        if (guestParams.isNullOrBlank()) throw UserInfoMissingException
        return guestParams
    }

    suspend fun payViaIcart(url: String): String {
        val guestParams = buildGuestParams()
        val mapURL = "$url&currency=USD&language=EN&uc_signal=$guestParams"
        AppLogger.log("Step1: iCart购买，地址生成: $mapURL")
        val deferred = CompletableDeferred<String>()
        client.callback(mapURL, deferred)
        AppLogger.log("Step2: 等待iCart网页购买")
        val iCartId = deferred.await()
        AppLogger.log("Step3: iCart网页购买成功[$iCartId], 尝试刷新用户信息")
        // up to three attempts, stopping at the first successful refresh
        for (attempt in 0 until 3) {
            // The refresh result is not checked afterwards; iCartId is returned even if all three
            // attempts fail.
            if (client.sessionManager.fetchMemberInfo().isSuccess) break
        }
        return iCartId
    }

    suspend fun verifyPayment(): Boolean {
        val user = FlowMapper<UserBean?>(repository.userStore.data, 1).firstOrNull()
        return user?.let { client.sessionManager.fetchMemberInfo().isSuccess } ?: true
    }
}
