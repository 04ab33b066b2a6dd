/*
 * Builds a billing client whose purchase listener passes each update, as a (result, purchases)
 * pair, to the manager's purchase channel through tryEmit.
 */
package app.membership

import com.android.billingclient.api.BillingClient

class BillingClientProvider(private val repository: GooglePurchaseManager) : () -> BillingClient {
    override fun invoke(): BillingClient {
        return BillingClient.newBuilder(repository.context)
            .setListener { result, purchases -> repository.purchaseChannel.tryEmit(result to purchases) }
            .enablePendingPurchases()
            .build()
    }
}
