/*
 * Maps the user preferences to a UserBean, takes only the first snapshot and returns its token,
 * giving "" when the token key is unset or no snapshot arrives.
 */
package app.membership

import com.ellerix.membership.api.bean.UserBean
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class GetTokenLambda(private val store: MembershipStore) {
    suspend fun invoke(): String = store.userStore.data.map {
        UserBean(
            memberID = it[memberIdKey],
            email = it[emailKey],
            token = it[tokenKey] ?: "",
            sourcesBrandId = it[sourcesBrandIdKey]
        )
    }.firstOrNull()?.token ?: ""
}
