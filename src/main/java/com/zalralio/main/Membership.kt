/*
 * Holds the app's single membership API client and exposes its user, member and VIP state as
 * StateFlows. initClient must run first: until then the client and the three flows are unset, and
 * reading them throws. Login state changes from the session manager clear VIP info and are sent
 * out as events on loginInvalidEvent; loginSuccess sends on loginSuccessEvent. For in-cart
 * purchases, the client passes a URL and a CompletableDeferred to makePurchasePending, which opens
 * the web purchase page and holds the deferred until completeICartPurchase resolves it with an
 * email.
 */
package com.zalralio.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.builder.MembershipClientBuilder
import app.layout.AppLogger
import app.order.ApiClient
import app.order.AddGPrefix
import app.payment.LoginState
import app.payment.MembershipRepository
import app.support.BuilderLambda
import com.zalralio.main.activity.WebActivity
import com.zalralio.main.bean.UserManager
import com.zalralio.main.compose.ui.page.main.mine.SvUserInfoViewModel
import com.zalralio.main.config.Constant
import com.zalralio.main.ext.stateInApp
import com.zalralio.main.repo.GuestRepo
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import okhttp3.HttpUrl.Companion.toHttpUrl

@SuppressLint("StaticFieldLeak")
object Membership {
    private const val PRODUCT_ID = "YOUR_PRODUCT_ID"

    /**
     * The purchase still waiting for a result, if any. makePurchasePending replaces it and
     * completeICartPurchase completes and clears it, so at most one is held.
     */
    private var completableDeferred: CompletableDeferred<String>? = null
        lateinit var membershipClient: ApiClient
            private set
        val email
        get() = userBean?.email
    val account: MembershipRepository get() = membershipClient.sessionManager
    val userId: String? get() = userBean?.memberID
    val userIdFlow: Flow<String?> get() = userStateFlow.map { it?.memberID }
    /**
     * Empty string, not null, when no user is stored.
     */
    val token get() = userBean?.token ?: ""
    /**
     * Reads the current value of the user flow, so it is null until the stored user prefs emit a
     * user.
     */
    val userBean get() = userStateFlow.value
    val userStateFlow: StateFlow<UserBean?> get() = _userStateFlow
    val memberStateFlow: StateFlow<MemberBean?> get() = _memberStateFlow
    val vipStateFlow: StateFlow<Boolean> get() = _vipStateFlow

    private lateinit var _userStateFlow: StateFlow<UserBean?>
    private lateinit var _memberStateFlow: StateFlow<MemberBean?>
    private lateinit var _vipStateFlow: StateFlow<Boolean>
    fun initClient() {
        val context: Context = App.instance
        // Builder defaults, then this app's settings
        val builder = MembershipClientBuilder()
        builder.context = context
        builder.pid = ""
        builder.accountBaseURL = ""
        builder.deviceIdProvider = BuilderLambda(builder, 1)
        builder.pid = PRODUCT_ID
        builder.accountBaseURL = "https://account-api.app.example/"
        builder.valueTransform = { "" }
        // The lambda is kept rather than its result, so the client reads the current
        // UserManager.deviceId each time it asks.
        builder.deviceIdProvider = { UserManager.deviceId }
        // The client calls this with a purchase URL and a deferred that stays open until
        // completeICartPurchase supplies the email.
        builder.iCartBrowser = { url, deferred ->
            makePurchasePending(App.instance, url, deferred)
        }
        // An empty base URL falls back to the default account host
        val accountBaseURL = if (builder.accountBaseURL.isEmpty()) {
            "https://accountapi.vendor.example"
        } else {
            builder.accountBaseURL
        }
        val applicationContext = context.applicationContext
        val valueTransform = builder.valueTransform ?: AddGPrefix
        val iCartBrowser = builder.iCartBrowser
            ?: throw IllegalStateException("MembershipClient Builder must be set iCartBrowser support iCart purchase")
        membershipClient = ApiClient(
            applicationContext,
            builder.pid,
            accountBaseURL,
            valueTransform,
            iCartBrowser,
            builder.deviceIdProvider
        )

        /** 方便使用，外面暴露StateFlow*/
        _userStateFlow = account.userPrefs.stateInApp(SharingStarted.Eagerly)
        // Eager sharing starts collecting at once, so the value is kept current even when no
        // screen collects. The VIP flow starts at false.
        _memberStateFlow = account.memberPrefs.stateInApp(SharingStarted.Eagerly)
        _vipStateFlow = UserManager.vipState.stateInApp(false, SharingStarted.Eagerly)
        // Every state change first resets coins and VIP info, then emits the matching event on
        // loginInvalidEvent.
        membershipClient.sessionManager.loginStateListener = { state ->
            clearVipStatInfo()
            when (state) {
                LoginState.LOGIN_INVALID -> {
                    // After a user-clicked logout, the resulting invalid state is not reported as
                    // a forced logout.
                    if (!SvUserInfoViewModel.clickLogout) {
                        App.launch { _loginInvalidEvent.emit(LoginInvalidEvent.LoginInvalid) }
                    }
                }

                LoginState.LOGIN_OUT_BY_OTHER -> {
                    App.launch { _loginInvalidEvent.emit(LoginInvalidEvent.LoginOutByOther) }
                }

                LoginState.LOGIN_OUT_BY_CHANGE_PASSWORD -> {
                    App.launch { _loginInvalidEvent.emit(LoginInvalidEvent.LoginOutByChangePassword) }
                }
            }
        }
    }

    fun isVip() = vipStateFlow.value
    /** The same as isVip(), for the callers that read it as a property. */
    val isVip: Boolean @JvmName("isVipNow") get() = isVip()
    /**
     * Logged in means the stored user has a memberID; token and email are not checked.
     */
    fun isLogin() = userBean?.memberID != null
    /** The same as isLogin(), for the callers that read it as a property. */
    val isLogin: Boolean @JvmName("isLoginNow") get() = isLogin()
    /**
     * Does nothing when already logged in; otherwise the guest login runs in a coroutine and
     * returns before it finishes.
     */
    fun guestLogin() {
        if (isLogin()) return
        App.launch {
            guestRepo.loginByGuest()
        }

    }

    fun loginSuccess() {
        AppLogger.info("登录成功")
        SvUserInfoViewModel.resetClickLogout()
        App.launch { _loginSuccessEvent.emit(ReportUserInfoEvent.LoginSuccess) }

    }

    /**
     * Only emits the invalid-login event. It is skipped when the user clicked logout, as in the
     * listener above.
     */
    fun logout() {
        if (SvUserInfoViewModel.clickLogout) return
        AppLogger.error("用户token过期，退出登录")
        App.launch { _loginInvalidEvent.emit(LoginInvalidEvent.LoginInvalid) }
    }

    /**
     * Opens the Play Store subscriptions page. Any failure to start it, such as the store app
     * being absent, is printed and ignored.
     */
    fun toGoogleSubscription(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
            intent.setPackage("com.android.vending")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped.
     */
    private val _loginInvalidEvent = MutableSharedFlow<LoginInvalidEvent>()
    val loginInvalidEvent: SharedFlow<LoginInvalidEvent> = _loginInvalidEvent.asSharedFlow()
    private val _loginSuccessEvent = MutableSharedFlow<ReportUserInfoEvent>()
    val loginSuccessEvent: SharedFlow<ReportUserInfoEvent> = _loginSuccessEvent.asSharedFlow()
    private val guestRepo = GuestRepo()

    private fun makePurchasePending(
        context: Context,
        url: String,
        completionHandle: CompletableDeferred<String>
    ) {
        // Cancels any earlier pending purchase so its awaiting caller ends with a cancellation
        // rather than waiting forever.
        completableDeferred?.cancel()
        completableDeferred = completionHandle
        var newURL = url
        try {
            newURL = url.toHttpUrl().newBuilder()
                .addEncodedQueryParameter("pid", PRODUCT_ID)
                .addEncodedQueryParameter("custom", Constant.fromSite)
                .addEncodedQueryParameter("tpcp", "web")
                .build()
                .toString()
        } catch (e: Exception) {
            Unit
        }
        WebActivity.purchase(context, newURL)
    }

    /**
     * Resets coins to 0, VIP to false and the VIP expiry text to empty.
     */
    fun clearVipStatInfo() {
        UserManager.setUserCoins(0)
        UserManager.updateVipState(false)
        UserManager.updateVipFailureTimeText("")
    }

    internal fun completeICartPurchase(email: String) {
        // Completing an already cancelled or completed deferred has no effect. Clearing the field
        // makes a repeated call a no-op.
        completableDeferred?.complete(email)
        completableDeferred = null
    }

}
