/*
 * Takes the preference store and account API from the ApiClient; fetchGuestInfo always throws,
 * saying the client needs config to support guests.
 */
package app.payment

import app.account.api.AccountApi2
import app.membership.PreferenceStoreHolder
import app.order.ApiClient
import com.ellerix.membership.api.bean.GuestInfoBean

class GuestInfoFetcher(client: ApiClient) {

    val preferenceHolder: PreferenceStoreHolder = client.userService

    val apiService: AccountApi2 = client.cachedSettings

    init {
        // The guest data flow is read but not kept
        preferenceHolder.dataStoreValue.data
    }


    suspend fun fetchGuestInfo(): GuestInfoBean? {
        throw Exception("MembershipClient need config to support guest")
    }
}
