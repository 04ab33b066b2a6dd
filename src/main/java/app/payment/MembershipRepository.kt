package app.payment

import android.os.Build
import app.account.api.AccountApi2
import app.membership.FlowMapper
import app.membership.MembershipStore
import app.net.ApiRequest
import app.order.ApiClient
import app.parse.CommonUtils
import com.alibaba.fastjson.JSON
import com.zalralio.main.DispatchFunction1
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.OAuthInfo
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import kotlinx.coroutines.flow.firstOrNull

class MembershipRepository(val client: ApiClient) {

    companion object {
        suspend inline fun register(
            svc: MembershipRepository,
            phone: String,
            password: String,
            imageUrl: String,
            email: String,
        ): Any = svc.registerAccount(phone, password, imageUrl, "", email, svc.client.tokenSupplier())

        suspend fun sendCode(
            svc: MembershipRepository,
            account: String,
            type: VerificationType,
            resetAccount: String?
        ): Any {
            return svc.api.sendVerificationCode(
                // Only the forgotten-password flow sends the extra account value
                if (type == VerificationType.FORGET_PASSWORD) {
                    // Forgot-password calls without a reset account throw here; every other type
                    // sends null.
                    resetAccount ?: throw IllegalStateException("Required value was null.")
                } else {
                    null
                },
                account,
                type.code,
                svc.clientId,
                Build.DEVICE,
                svc.client.locale,
                "phone-app",
            )
        }
    }

    var hostActivity: DispatchFunction1? = null
    var deviceIdProvider: g2.M0_2? = null

    /**
     * This cast throws ClassCastException if the cached settings value is not an AccountApi2.
     */
    val api: AccountApi2 = client.cachedSettings.value as AccountApi2
    val clientId: String = client.appId

    val userStore: MembershipStore = client.authService
    val userPrefs = FlowMapper(userStore.userStore.data, 1)
    val memberPrefs = FlowMapper(userStore.memberStore.data, 0)


    suspend fun registerAccount(
        phone: String,
        password: String,
        softwareCode: String,
        email: String?,
        imageUrl: String,
        deviceId: String
    ): API<UserBean?> {
        // The same device id fills both device arguments, and the client locale is sent twice.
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
        // The user is cached only after a successful response. A failed response is returned
        // unchanged so callers can read its error.
        if (response.isSuccess()) {
            userStore.saveUser(response.dataOrNull)
        }
        return response
    }

    suspend fun syncMembership(email: String?): API<MemberBean?> {
        // Read the cached member before the request. On success only its email changes. With no
        // cached member, null is saved.
        val memberBean = memberPrefs.firstOrNull() as MemberBean?
        val response = ApiRequest.updateContact(api, email, null, client.locale, clientId, 126)
        if (response.isSuccess()) {
            userStore.saveMember(memberBean?.copy(email = email))
        }
        return response
    }

    suspend fun syncMembershipByType(
        trimmedFacebook: String
    ): API<MemberBean?> {
        // Read the cached member before the request. On success its phone takes the passed value.
        // With no cached member, null is saved.
        val memberBean = memberPrefs.firstOrNull() as MemberBean?
        val response = ApiRequest.updateContact(api, null, trimmedFacebook, client.locale, clientId, 125)
        if (response.isSuccess()) {
            userStore.saveMember(memberBean?.copy(phone = trimmedFacebook))
        }
        return response
    }

    suspend fun loginAndSync(
        phone: String,
        code: String,
        email: String
    ): API<UserBean?> {
        val response = api.bindEmail(phone, code, email, clientId)
        if (response.isSuccess()) {
            // The user is saved only for bind states 4 and 2
            if (response.data?.isBind == 4 || response.data?.isBind == 2) {
                userStore.saveUser(response.dataOrNull)
            }
        }
        return response
    }

    suspend fun clearSession(email: String): API<Boolean?> {
        // Logout runs only after the server confirms cancellation, so on failure the local session
        // stays.
        val response = api.cancelAccount(client.locale, email, clientId)
        if (response.isSuccess()) {
            client.logout()
        }
        return response
    }

    suspend fun updateUserInfo(
        phone: String,
        email: String,
        imageUrl: String
    ): API<UserBean?> {
        val response =
            api.bindPhone(phone, email, imageUrl, imageUrl, clientId, client.locale, "phone-app", 4)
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
        // This fills the caller's OAuthInfo object before serialization, so the encoded JSON
        // carries the software code.
        if (info.softwareCode == null) {
            info.softwareCode = client.tokenSupplier()
        }
        val json = JSON.toJSON(info).toString()
        // The JSON is sent XOR-and-Base64 encoded through CommonUtils, not as plain text.
        val xorJson = CommonUtils.xorBase64Encode(json)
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


}
