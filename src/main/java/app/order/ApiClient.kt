/*
 * Builds the membership networking stack and the objects that use it. An HTTP client is assembled
 * whose interceptor attaches the stored token, and the account API is created from it. Repository
 * and service objects receive this instance. Property initializers and init blocks run top to
 * bottom, so adapterFactory exists before cachedSettings is created, and sessionManager exists
 * before its userPrefs flow is collected. A ResponseListener registered on the client turns
 * certain response codes into logout().
 */
package app.order

import android.content.Context
import app.account.api.AccountApi2
import app.adapter.DefaultAdapterFactory
import app.client.HttpClient
import app.client.SessionState
import app.interceptor.TokenInterceptor
import app.membership.MembershipStore
import app.membership.PreferenceStoreHolder
import com.zalralio.kidsguard.net.FastJsonConverterFactory
import com.zalralio.kidsguard.net.StringConverterFactory
import app.payment.GuestInfoFetcher
import app.payment.MembershipRepository
import app.payment.PaymentService
import app.track.Adapter
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The membership client. keyTransform maps an order SKU id to its Google Play product id; callback
 * opens an iCart checkout page; requests take their token from authService.
 */
class ApiClient(
    val context: Context,
    val appId: String,
    val baseUrl: String,
    val keyTransform: (String) -> String,
    val callback: (String, CompletableDeferred<String>) -> Unit,
    val deviceIdProvider: () -> String?,
) {
    val scope = MainScope()

    val authService = MembershipStore(context)
    val userService = PreferenceStoreHolder(context)

    val defaultUrl = "https://orderapi.shop.example"

    val adapterFactory: HttpClient

    init {
        val builder = SessionState()
        // The token supplier blocks the calling request thread with runBlocking until
        // authService.getToken() returns, because the interceptor callback is synchronous.
        builder.httpFactory = {
            addInterceptor(TokenInterceptor(
                tokenSupplier = { runBlocking(EmptyCoroutineContext) { authService.getToken() } },
                baseUrlProvider = { baseUrl.toHttpUrl() },
            ))
            callTimeout(30, TimeUnit.SECONDS)
            readTimeout(30, TimeUnit.SECONDS)
            connectTimeout(30, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
        }
        // The client is given defaultUrl here, while the interceptor separately receives baseUrl
        // through baseUrlProvider.
        builder.url = defaultUrl

        // The default call adapter is only added when none was configured.
        val callAdapterFactories = ArrayList(builder.callAdapterFactories)
        // If any DefaultAdapterFactory is already present, nothing is added; an empty builder list
        // ends up holding just DEFAULT.
        if (callAdapterFactories.filterIsInstance<DefaultAdapterFactory>().isEmpty()) {
            callAdapterFactories.add(DefaultAdapterFactory.DEFAULT)
        }
        // The JSON converter is appended after any the builder already holds, and ahead of the
        // String converter.
        val converterFactories = ArrayList(builder.converterFactories)
        // Converters already in the builder keep their places; JSON and then String are appended
        // after them.
        converterFactories.add(FastJsonConverterFactory.create())
        converterFactories.add(StringConverterFactory())

        // The lists are wrapped as unmodifiable, so HttpClient cannot change them through these
        // references.
        adapterFactory = HttpClient(
            builder,
            Collections.unmodifiableList(callAdapterFactories),
            Collections.unmodifiableList(converterFactories),
        )
    }

    /**
     * Lazy, so the API instance is only built on first access; the init block below forces that
     * during construction.
     */
    val cachedSettings: AccountApi2 by lazy {
        adapterFactory.create(AccountApi2::class.java)
    }

    /**
     * These objects receive this while construction is still running, so properties declared
     * further down (locale, deviceType, the listener registration) are not yet set when their
     * constructors run.
     */
    val sessionManager = MembershipRepository(this)
    /** The names the screens read the membership repository by. */
    val account get() = sessionManager
    val repository get() = sessionManager
    val usagePref = GuestInfoFetcher(this)
    val store = PaymentService(this)
    val dbHelper = Adapter(this)

    init {
        // Creates the API instance up front.
        cachedSettings
    }

    val locale = "EN"
    val deviceType = "phone-app"

    init {
        scope.launch {
            // distinctUntilChanged skips repeated equal values, and collectLatest cancels a
            // still-running fetchMemberInfo when a newer value arrives.
            sessionManager.userPrefs.distinctUntilChanged().collectLatest {
                if (it != null) {
                    sessionManager.fetchMemberInfo()
                } else {
                    // A null value clears the saved member.
                    authService.saveMember(null)
                }
            }
        }

        val listener = ResponseListener(this)
        val listeners = adapterFactory.responseListeners
        // ResponseListener does not override equals, so contains compares by identity and only
        // blocks adding this same instance twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * Returns at once; cancelling and saveAll run later on the main scope.
     */
    fun logout() {
        scope.launch {
            sessionManager.deviceIdProvider?.cancel(null)
            authService.saveAll()
        }
    }
}
