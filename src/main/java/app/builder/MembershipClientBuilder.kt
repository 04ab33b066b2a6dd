package app.builder

import android.content.Context
import kotlinx.coroutines.CompletableDeferred

/** Settings of the membership client, filled by Membership.initClient before ApiClient is built. */
class MembershipClientBuilder {
    lateinit var context: Context
    /** The product id the account service knows this app by. */
    var pid = ""
    var accountBaseURL = ""
    lateinit var deviceIdProvider: () -> String?
    /** Maps an order SKU id to the Google Play product id; null takes the default. */
    var valueTransform: ((String) -> String)? = null
    /** Opens an iCart checkout page and completes the deferred with the buyer's email when paid. */
    var iCartBrowser: ((String, CompletableDeferred<String>) -> Unit)? = null
}
