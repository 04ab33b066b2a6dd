/*
 * Keeps the signed-in user and the member profile in two separate preference stores and reads the
 * user's token back. saveUser and saveMember each do all their writing in one edit call: a
 * non-null bean overwrites its keys, and a null bean empties that whole store. Missing bean fields
 * are written as "" or 0, so a stored default can't be told from a real empty value. The one
 * exception is sourcesBrandId, whose key is removed instead.
 */
package app.membership

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.UserBean

class MembershipStore(context: Context) {

    /**
     * Holds memberID, email, token and sourcesBrandId; GetTokenLambda reads the token from here.
     */
    val userStore = context.userPreferences
    /**
     * Holds the member profile and permission fields that saveMember writes.
     */
    val memberStore = context.memberPreferences

    /** The signed-in user's token, or "" when none is stored. */
    suspend fun getToken(): String = GetTokenLambda(this).invoke()

    // Passing null to each save clears both stores.
    suspend fun saveAll() {
        saveUser(null)
        saveMember(null)
    }

    suspend fun saveMember(bean: MemberBean?) {
        // Every write in this block belongs to one edit, so a reader sees either the old member or
        // the whole new one.
        memberStore.edit { mutablePrefs ->
            bean?.let {
                // Each key listed here is set on every non-null save, so no value from an earlier
                // member survives under these keys.
                mutablePrefs[idKey] = it.id ?: ""
                mutablePrefs[emailKey] = it.email ?: ""
                mutablePrefs[lastNameKey] = it.lastName ?: ""
                mutablePrefs[firstNameKey] = it.firstName ?: ""
                mutablePrefs[vipTypeKey] = it.vipType ?: 0
                // When permission is null, each of the seven permission-derived keys gets "" or 0.
                mutablePrefs[skuIdKey] = it.permission?.skuId ?: ""
                mutablePrefs[vipTypeOfProductKey] = it.vipTypeOfProduct ?: 0
                mutablePrefs[permissionIdKey] = it.permission?.permissionId ?: ""
                mutablePrefs[buyUrlKey] = it.permission?.buyUrl ?: ""
                mutablePrefs[payChannelKey] = it.permission?.payChannel ?: ""
                mutablePrefs[statusKey] = it.permission?.status ?: 0
                mutablePrefs[failureTimeKey] = it.permission?.failureTime ?: ""
                mutablePrefs[failureTimeTextKey] = it.permission?.failureTimeText ?: ""
                mutablePrefs[addressKey] = it.address ?: ""
                mutablePrefs[genderKey] = it.gender ?: ""
                mutablePrefs[genderCodeKey] = it.genderCode ?: ""
                mutablePrefs[birthdayKey] = it.birthday ?: ""
                mutablePrefs[countryKey] = it.country ?: ""
                mutablePrefs[countryCodeKey] = it.countryCode ?: ""
                mutablePrefs[noticeEmailKey] = it.noticeEmail ?: ""
                mutablePrefs[modifiedNoticeEmailKey] = it.modifiedNoticeEmail ?: 0
                mutablePrefs[emailVerificationKey] = it.emailVerification ?: ""
                mutablePrefs[facebookAccountKey] = it.facebookAccount ?: ""
                mutablePrefs[googleAccountKey] = it.googleAccount ?: ""
                mutablePrefs[headPhotoKey] = it.headPhoto ?: ""
                mutablePrefs[memberCodeKey] = it.memberCode ?: ""
            } ?: run {
                // clear removes every key in the member store, including keys not listed above.
                mutablePrefs.clear()
            }

        }
    }


    suspend fun saveUser(bean: UserBean?) {
        userStore.edit { mutablePrefs ->
            bean?.let {
                mutablePrefs[memberIdKey] = it.memberID ?: ""
                mutablePrefs[emailKey] = it.email ?: ""
                // The token is stored without a "" fallback, unlike the fields around it.
                mutablePrefs[tokenKey] = it.token
                // A null brand id removes the key, so a value from an earlier user doesn't linger
                // in the store.
                it.sourcesBrandId.applyOptionalString(mutablePrefs, sourcesBrandIdKey)
            } ?: run {
                // A null bean wipes every user key, so getToken then returns "".
                mutablePrefs.clear()
            }
        }
    }

    companion object {
        // Stores the value, or removes the key when the value is null.
        private fun String?.applyOptionalString(
            store: MutablePreferences,
            key: Preferences.Key<String>
        ) {
            val value = this
            if (value == null) {
                store.remove(key)
            } else {
                store[key] = value
            }
        }
    }
}
