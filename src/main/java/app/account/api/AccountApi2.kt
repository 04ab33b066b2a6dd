/*
 * Declares the membership HTTP endpoints as Retrofit suspend functions: POST methods send
 * form-encoded fields, GET methods send query parameters, and each call resolves to an API
 * envelope whose data type depends on the call, so callers check the code before reading data. A
 * null argument for a field or query is left out of the request rather than sent as text. Most
 * calls pass client_id explicitly; checkEmailRegister adds shared values through a field map
 * instead, and reportPayment and confirmOrder post to a full URL the caller supplies. Some calls
 * feed others: a code from sendVerificationCode goes to resetPassword or cancelAccount, the state
 * from checkSocialLogin goes to bindEmail, and the order_no in reportPayment's data goes to
 * confirmOrder.
 */
package app.account.api

import com.ellerix.membership.api.bean.CheckEmailRegisterBean
import com.ellerix.membership.api.bean.ConfirmResultBean
import com.ellerix.membership.api.bean.MemberBean
import com.ellerix.membership.api.bean.OrderBean
import com.ellerix.membership.api.bean.Page
import com.ellerix.membership.api.bean.PermissionBean
import com.ellerix.membership.api.bean.PermissionStatus
import com.ellerix.membership.api.bean.SKUBean
import com.ellerix.membership.api.bean.SendVerificationCodeResultBean
import com.ellerix.membership.api.bean.UserBean
import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The account, membership and order service, as MembershipRepository, PaymentService and the
 * screens call it. Passwords arrive already md5-hashed; the user is known by the Token header that
 * TokenInterceptor adds. Every answer is an API envelope (code 200 = success).
 */
interface AccountApi2 {
    /**
     * Creates an account and returns the new user, with the password already hashed as for login.
     * A null email drops the email field, while head_photo, lang and language are sent exactly as
     * given, empty strings included.
     */
    @FormUrlEncoded
    @POST("api/v2/member/register")
    suspend fun register(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("device_id") deviceId: String,
        @Field("machine_code") machineCode: String,
        @Field("software_code") softwareCode: String,
        @Field("email") email: String?,
        @Field("client_id") clientId: String,
        @Field("lang") lang: String,
        @Field("head_photo") headPhoto: String,
        @Field("operating_type") operatingType: String,
        @Field("language") language: String,
        @Field("operating_system") operatingSystem: String,
    ): API<UserBean?>

    /** Password login: loginType 4 is account and password. */
    @FormUrlEncoded
    @POST("api/v2/member/login")
    suspend fun login(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("software_code") softwareCode: String,
        @Field("device_id") deviceId: String,
        @Field("client_id") clientId: String,
        @Field("lang") lang: String,
        @Field("operating_type") operatingType: String,
        @Field("login_type") loginType: Int,
    ): API<UserBean?>

    /** resetAccount is the account whose password is reset (forgotten-password codes only). */
    @FormUrlEncoded
    @POST("api/v2/member/send-code")
    suspend fun sendVerificationCode(
        @Field("reset_account") resetAccount: String?,
        @Field("account") account: String,
        @Field("type") type: Int,
        @Field("client_id") clientId: String,
        @Field("device") device: String,
        @Field("lang") lang: String,
        @Field("operating_type") operatingType: String,
    ): API<SendVerificationCodeResultBean?>

    /**
     * Sets a new password using a code that sendVerificationCode sent for that account. The data
     * is typed Any?, so the outcome is read from code and msg alone, and a null password omits the
     * field.
     */
    @FormUrlEncoded
    @POST("api/v2/member/reset-password")
    suspend fun resetPassword(
        @Field("account") account: String,
        @Field("code") code: String,
        @Field("password") password: String?,
        @Field("client_id") clientId: String,
        @Field("device") device: String,
        @Field("product_id") productId: String,
        @Field("operating_type") operatingType: String,
    ): API<Any?>

    /**
     * Checks a password for an existing account and returns the user on success; the password goes
     * in the same hashed form that login sends.
     */
    @FormUrlEncoded
    @POST("api/v2/member/verify-password")
    suspend fun verifyPassword(
        @Field("account") account: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
    ): API<UserBean?>

    /** Code 406: registered (data.has_bind_provider tells whether a provider is bound); 410: not registered. */
    @FormUrlEncoded
    @POST("api/v2/member/check-email")
    suspend fun checkEmailRegister(
        @Field("email") email: String,
        @Field("provider") provider: String,
        @FieldMap commonParams: Map<String, String>,
    ): API<CheckEmailRegisterBean?>

    /** Signs in with a provider's account; info is the XOR-Base64 JSON of an OAuthInfo. */
    @FormUrlEncoded
    @POST("api/v2/member/oauth")
    suspend fun checkSocialLogin(
        @Field("action") action: String,
        @Field("provider") provider: String,
        @Field("info") info: String,
        @Field("client_id") clientId: String,
        @Field("state") state: String?,
        @Field("bind") bind: Int,
    ): API<UserBean?>

    /** Binds the provider account waiting under state to the email account, creating it when new. */
    @FormUrlEncoded
    @POST("api/v2/member/bind-email")
    suspend fun bindEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("state") state: String,
        @Field("client_id") clientId: String,
    ): API<UserBean?>

    /**
     * Reads the signed-in member's profile, with the user taken from the Token header rather than
     * a parameter. Passing null for fields leaves that query parameter out entirely.
     */
    @GET("api/v2/member/info")
    suspend fun getMemberInfo(
        @Query("client_id") clientId: String,
        @Query("fields") fields: String?,
        @Query("operating_type") operatingType: String,
    ): API<MemberBean?>

    /** type 126 changes the email, 125 the Facebook account. */
    @FormUrlEncoded
    @POST("api/v2/member/update-contact")
    suspend fun updateContact(
        @Field("email") email: String?,
        @Field("facebook_account") facebookAccount: String?,
        @Field("lang") lang: String,
        @Field("client_id") clientId: String,
        @Field("type") type: Int,
    ): API<MemberBean?>

    /**
     * Changes the first and last name; a null for either drops that field from the form, and the
     * envelope's data is a plain string.
     */
    @FormUrlEncoded
    @POST("api/v2/member/update-name")
    suspend fun updateName(
        @Field("first_name") firstName: String?,
        @Field("last_name") lastName: String?,
        @Field("client_id") clientId: String,
    ): API<String>

    /** Deletes the signed-in account; code is the CANCEL_ACCOUNT verification code (421 when wrong). */
    @FormUrlEncoded
    @POST("api/v2/member/cancel")
    suspend fun cancelAccount(
        @Field("lang") lang: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
    ): API<Boolean?>

    /**
     * Asks for the signed-in user's permission status; only client_id is sent, because the Token
     * header names the user.
     */
    @GET("api/v2/member/permission-status")
    suspend fun checkPermissionStatus(@Query("client_id") clientId: String): API<PermissionStatus?>

    /**
     * Fetches permission entries for a numeric type and a device_type string; all three values go
     * into the query string and none of them may be null.
     */
    @GET("api/v2/member/permissions")
    suspend fun fetchPermissions(
        @Query("client_id") clientId: String,
        @Query("type") type: Int,
        @Query("device_type") deviceType: String,
    ): API<List<PermissionBean>>

    /**
     * Lists the purchasable SKUs of one product_id; platform is an Int here, while reportPayment
     * sends its platform as a String field.
     */
    @GET("api/v2/sku/list")
    suspend fun getSkuList(
        @Query("client_id") clientId: String,
        @Query("product_id") productId: String,
        @Query("platform") platform: Int,
    ): API<List<SKUBean>>

    /**
     * Fetches one page of orders, page_size at a time. A null status drops that parameter, and the
     * token travels in the query string as well as in any Token header.
     */
    @GET("api/v2/order/list")
    suspend fun getOrders(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("client_id") clientId: String,
        @Query("status") status: String?,
        @Query("token") token: String,
    ): API<Page<OrderBean>>

    /**
     * Posts a feedback entry whose email, title, content, source and type are all required
     * non-null strings; the answer's data is typed Any?, so nothing structured comes back to read.
     */
    @FormUrlEncoded
    @POST("api/v2/feedback/upload")
    suspend fun uploadEvents(
        @Field("email") email: String,
        @Field("title") title: String,
        @Field("content") content: String,
        @Field("source") source: String,
        @Field("type") type: String,
        @Field("client_id") clientId: String,
    ): API<Any?>

    /** Creates an order for a Google Play purchase; data is a JSON string holding order_no. */
    @FormUrlEncoded
    @POST
    suspend fun reportPayment(
        @Url url: String,
        @Field("email") email: String?,
        @Field("sku_id") skuId: String,
        @Field("uc_data") guestParams: String?,
        @Field("currency") currency: String,
        @Field("uc_signal") ucSignal: String,
        @Field("payment_channel") paymentChannel: Int,
        @Field("coupon") coupon: String?,
        @Field("extra") extra: String?,
        @Field("price") price: String,
        @Field("platform") platform: String,
    ): API<String?>

    /** subsSku or inappSku names the Google product, by its kind. */
    @FormUrlEncoded
    @POST
    suspend fun confirmOrder(
        @Url url: String,
        @Field("order_no") orderNo: String,
        @Field("purchase_token") purchaseToken: String,
        @Field("subscription_id") subsSku: String?,
        @Field("product_id") inappSku: String?,
        @Field("package_name") packageName: String,
        @Field("payment_method") paymentMethod: String,
    ): API<ConfirmResultBean?>
}
