/*
 * Wraps the account API so that a successful call also updates the stored user or member, and a
 * successful cancel logs the client out. Each request sends the app id and locale taken from the
 * ApiClient. The raw API response is returned unchanged, so callers check success themselves.
 * Member edits read the cached member from memberPrefs and save a copy with only the changed
 * fields set.
 */
package app.payment

import android.os.Build
import app.account.api.AccountApi2
import app.membership.FlowMapper
import app.membership.MembershipStore
import app.order.ApiClient
import app.parse.xorBase64Encode
import com.alibaba.fastjson.JSON
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.OAuthInfo
import com.ellerix.membership.api.bean.SendVerificationCodeResultBean
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class MembershipRepository(val client: ApiClient) {

    companion object {
        /**
         * Calls registerAccount with an empty software code, swaps imageUrl and email into the
         * order it expects, and uses an empty device id when the provider gives null.
         */
        suspend inline fun register(
            svc: MembershipRepository,
            phone: String,
            password: String,
            imageUrl: String,
            email: String,
        ): Any = svc.registerAccount(phone, password, "", email, imageUrl, svc.client.deviceIdProvider().orEmpty())
    }

    suspend fun sendVerificationCode(
        account: String,
        type: ActionType,
        resetAccount: String?
    ): API<SendVerificationCodeResultBean?> {
        return api.sendVerificationCode(
            // Only the forgotten-password flow sends the extra account value
            if (type == ActionType.FORGET_PASSWORD) {
                // A forgotten-password request with no resetAccount throws before anything is
                // sent.
                resetAccount ?: throw IllegalStateException("Required value was null.")
            } else {
                null
            },
            account,
            type.code,
            clientId,
            Build.DEVICE,
            client.locale,
            "phone-app",
        )
    }

    /** Told when the service ends the session (401, 402, 405); Membership sets it. */
    var loginStateListener: ((LoginState) -> Unit)? = null
    var deviceIdProvider: Job? = null

    val api: AccountApi2 = client.cachedSettings
    /**
     * Read once at construction, so later changes to the client's app id are not seen here.
     */
    val clientId: String = client.appId

    /** The fields every account call sends. */
    val commonParams: Map<String, String>
        get() = mapOf("client_id" to clientId, "lang" to client.locale, "operating_type" to "phone-app")

    val userStore: MembershipStore = client.authService
    /**
     * Both flows map the stores' data through FlowMapper, each with its own second argument.
     */
    val userPrefs: Flow<UserBean?> = FlowMapper(userStore.userStore.data, 1)
    val memberPrefs: Flow<MemberBean?> = FlowMapper(userStore.memberStore.data, 0)


    suspend fun registerAccount(
        phone: String,
        password: String,
        softwareCode: String,
        email: String?,
        imageUrl: String,
        deviceId: String
    ): API<UserBean?> {
        // deviceId fills two argument slots and the locale fills two, in the order the register
        // call takes them.
        val response = api.register(
            phone,
            password,
            deviceId,
            deviceId,
            softwareCode,
            email,
            clientId,
            client.locale,
            imageUrl,
            "phone-app",
            client.locale,
            "android"
        )
        if (response.isSuccess()) {
            // Stores dataOrNull, which can be null even when the call succeeds.
            userStore.saveUser(response.dataOrNull)
        }
        return response
    }

    /**
     * Registers an email account and signs it in. sourceSite, the site the app was got from, is
     * sent as the software code.
     */
    suspend fun signUp(email: String, password: String, imageUrl: String, sourceSite: String): API<UserBean?> =
        registerAccount(email, password, sourceSite, email, imageUrl, client.deviceIdProvider().orEmpty())

    suspend fun syncMembership(email: String?): API<MemberBean?> {
        // Read before the request. On success the cached member's email becomes the given value,
        // or empty for null. With no cached member, null is saved.
        val memberBean = memberPrefs.firstOrNull()
        // Sends only the email, with 126 as the last argument; syncMembershipByType sends only the
        // Facebook value, with 125.
        val response = api.updateContact(email, null, client.locale, clientId, 126)
        if (response.isSuccess()) {
            userStore.saveMember(memberBean?.copy(email = email.orEmpty()))
        }
        return response
    }

    suspend fun syncMembershipByType(
        trimmedFacebook: String
    ): API<MemberBean?> {
        // Read the cached member before the request. On success its Facebook account takes the passed value.
        // With no cached member, null is saved.
        val memberBean = memberPrefs.firstOrNull()
        val response = api.updateContact(null, trimmedFacebook, client.locale, clientId, 125)
        if (response.isSuccess()) {
            userStore.saveMember(memberBean?.copy(facebookAccount = trimmedFacebook))
        }
        return response
    }

    suspend fun loginAndSync(
        email: String,
        password: String,
        state: String
    ): API<UserBean?> {
        val response = api.bindEmail(email, password, state, clientId)
        if (response.isSuccess()) {
            // The user is saved only for bind states 4 and 2
            if (response.data?.isBind == 4 || response.data?.isBind == 2) {
                userStore.saveUser(response.dataOrNull)
            }
        }
        return response
    }

    suspend fun cancelAccount(code: String): API<Boolean?> {
        // Logs out only after the service accepts the code. A failed cancel keeps the local
        // session.
        val response = api.cancelAccount(client.locale, code, clientId)
        if (response.isSuccess()) {
            client.logout()
        }
        return response
    }

    suspend fun login(
        account: String,
        password: String,
        deviceId: String
    ): API<UserBean?> {
        // The device id goes in twice, and 4 is always sent as the last argument.
        val response =
            api.login(account, password, deviceId, deviceId, clientId, client.locale, "phone-app", 4)
        if (response.isSuccess()) {
            userStore.saveUser(response.dataOrNull)
        }
        return response
    }

    suspend fun fetchMemberInfo(): API<MemberBean?> {
        val response = api.getMemberInfo(clientId, null, "phone-app")
        if (response.isSuccess()) {
            userStore.saveMember(response.dataOrNull)
        }
        return response
    }

    suspend fun oauthLogin(
        loginToken: String,
        from: String,
        info: OAuthInfo,
    ): API<UserBean?> {
        // A missing software code is filled from the device id provider before encoding, so it is
        // part of the sent JSON. This changes the caller's info object.
        if (info.softwareCode == null) {
            info.softwareCode = client.deviceIdProvider()
        }
        val json = JSON.toJSON(info).toString()
        // The JSON is sent XOR-and-Base64 encoded, not as plain text.
        val xorJson = json.xorBase64Encode()
        // The encoded info goes in the third slot, followed by a null and 0.
        val response =
            api.checkSocialLogin(loginToken, from, xorJson, clientId, null, 0)
        if (response.isSuccess()) {
            // The user is saved only for bind states 4 and 2
            if (response.data?.isBind == 4 || response.data?.isBind == 2) {
                userStore.saveUser(response.dataOrNull)
            }
        }
        return response
    }

    /**
     * Sends only the first name; the null last name makes updateName keep the cached one.
     */
    suspend fun updateFirstName(value: String): API<String> = updateName(value, null)

    /**
     * Sends only the last name; the first name in the store stays as cached.
     */
    suspend fun updateLastName(value: String): API<String> = updateName(null, value)

    /** Saves the new name in the member store once the service has taken it. */
    private suspend fun updateName(firstName: String?, lastName: String?): API<String> {
        val response = api.updateName(firstName, lastName, clientId)
        if (response.isSuccess()) {
            // Unlike syncMembership, the member is read after the request. A null argument keeps
            // the cached name. For example, updateLastName("Li") changes only lastName. With no
            // cached member, null is saved.
            val member = memberPrefs.firstOrNull()
            userStore.saveMember(member?.copy(firstName = firstName ?: member.firstName, lastName = lastName ?: member.lastName))
        }
        return response
    }
}
