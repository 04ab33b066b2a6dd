/*
 * Stand-in for account.AccountSdk, an outside account SDK that no registry serves. App.onCreate
 * only configures and starts it (host, product key, two message callbacks); nothing reads a result.
 * This replacement keeps that configuration and reports the start through the log callback.
 */
package account

import android.content.Context

class AccountSdk private constructor(val context: Context) {
    var host: String = ""
        private set
    var productKey: String = ""
        private set
    private var trackCallBack: ((Any?, String) -> Unit)? = null
    private var logCallBack: ((Any?, String) -> Unit)? = null

    fun host(host: String) = apply { this.host = host }
    fun productKey(productKey: String) = apply { this.productKey = productKey }
    fun trackCallBack(callBack: (Any?, String) -> Unit) = apply { trackCallBack = callBack }
    fun logCallBack(callBack: (Any?, String) -> Unit) = apply { logCallBack = callBack }

    fun init() {
        instance = this
        logCallBack?.invoke(null, "AccountSdk started for $productKey at $host")
        trackCallBack?.invoke(null, "AccountSdk init")
    }

    companion object {
        /** The SDK started last, or null before init. */
        @Volatile
        var instance: AccountSdk? = null
            private set

        fun builder(context: Context) = AccountSdk(context.applicationContext ?: context)
    }
}
