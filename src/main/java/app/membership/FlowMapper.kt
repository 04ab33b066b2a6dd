/*
 * Turns a Flow of stored Preferences into a Flow of beans: each emission is rebuilt into a
 * UserBean or a MemberBean according to kind by reading its preference keys, and a missing key
 * becomes null or a default.
 */
package app.membership

import androidx.datastore.preferences.core.Preferences
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.MemberPermissionBean
import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Reads a MembershipStore file back as the bean saved into it: kind 1 the user (UserBean, null
 * while no token is stored), kind 0 the member (MemberBean, null while no id is stored).
 */
class FlowMapper<T>(private val source: Flow<Preferences>, private val kind: Int) : Flow<T> {
    /**
     * Any kind other than 1 yields a member; the cast is unchecked, so T must match kind.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) =
        source.map { (if (kind == 1) it.toUser() else it.toMember()) as T }.collect(collector)

    /**
     * Only the token decides whether a user exists, and the other fields may be null.
     */
    private fun Preferences.toUser(): UserBean? = this[tokenKey]?.let {
        UserBean(memberID = this[memberIdKey], email = this[emailKey], token = it, sourcesBrandId = this[sourcesBrandIdKey])
    }

    /**
     * A permission is built only when its id is non-empty, and its missing parts become "" or 0.
     */
    private fun Preferences.toMember(): MemberBean? = this[idKey]?.let { id ->
        val permission = this[permissionIdKey].takeUnless { it.isNullOrEmpty() }?.let {
            MemberPermissionBean(
                it, this[skuIdKey] ?: "", this[buyUrlKey] ?: "", this[payChannelKey] ?: "",
                this[statusKey] ?: 0, this[failureTimeKey] ?: "", this[failureTimeTextKey] ?: ""
            )
        }
        // The arguments are positional and must follow MemberBean's parameter order.
        MemberBean(
            id, this[emailKey] ?: "", this[noticeEmailKey], this[lastNameKey] ?: "", this[firstNameKey] ?: "",
            this[vipTypeKey] ?: 0, this[vipTypeOfProductKey] ?: 0, permission, this[addressKey],
            this[genderKey], this[genderCodeKey], this[birthdayKey], this[countryKey], this[countryCodeKey],
            this[modifiedNoticeEmailKey], this[emailVerificationKey], this[googleAccountKey],
            this[facebookAccountKey], this[headPhotoKey], this[memberCodeKey]
        )
    }
}
