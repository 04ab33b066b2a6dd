/*
 * Applies guest info to a preferences edit: null clears every key, otherwise the guest fields are
 * written and the permission fields are written or removed together.
 */
package app.membership

import androidx.datastore.preferences.core.MutablePreferences
import com.ellerix.membership.api.bean.GuestInfoBean

// Writes the guest info into the preferences, or clears them when there is none
class GuestInfoSaveAction(private val guestInfo: GuestInfoBean?) : suspend (MutablePreferences) -> Unit {
    /**
     * Its function type lets an instance be passed wherever a suspending MutablePreferences
     * transform is expected.
     */
    override suspend fun invoke(preferences: MutablePreferences) = preferences.save()

    private fun MutablePreferences.save() {
        // clear() removes all stored keys, not only the guest ones.
        if (guestInfo == null) clear() else {
            set(GUEST_ID, guestInfo.id)
            set(TOURISTS_CODE, guestInfo.tourists_code)
            set(SOFTWARE_CODE, guestInfo.software_code)
            set(VIP_TYPE, guestInfo.vip_type)
            set(VIP_TYPE_OF_PRODUCT, guestInfo.vip_type_of_product)
            // also returns the non-null permission, so the removals after ?: run only when
            // permission is null, deleting all seven permission keys.
            guestInfo.permission?.also {
                set(PERMISSION_ID, it.permissionId)
                set(SKU_ID, it.skuId)
                set(BUY_URL, it.buyUrl)
                set(PAY_CHANNEL, it.payChannel)
                set(PERMISSION_STATUS, it.status)
                set(FAILURE_TIME, it.failureTime)
                set(FAILURE_TIME_TEXT, it.failureTimeText)
            } ?: remove(PERMISSION_ID).run { remove(SKU_ID) }.run { remove(BUY_URL) }.run { remove(PAY_CHANNEL) }.run { remove(PERMISSION_STATUS) }.run { remove(FAILURE_TIME) }.run { remove(FAILURE_TIME_TEXT) }
        }
    }
}
