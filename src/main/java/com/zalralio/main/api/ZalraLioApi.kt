/*
 * Declares the main chat service's endpoints as suspend Retrofit calls. Relative paths resolve
 * against the base URL the proxy was built with, while methods with absolute URLs reach their own
 * hosts whatever that base is. The endpoints cover sessions, messages, roles, tags, favorites,
 * assets, text-to-speech, moderation and image jobs. Results come wrapped in Response,
 * ListResponse, Resp or API, so each caller unwraps according to the return type of the method it
 * uses.
 */
package com.zalralio.main.api

import com.zalralio.kidsguard.net.ListResponse
import com.zalralio.kidsguard.net.Resp
import com.zalralio.kidsguard.net.Response
import com.zalralio.main.bean.AIImageResult
import com.zalralio.main.bean.AIImageStyleListResp
import com.zalralio.main.bean.AIReplyResp
import com.zalralio.main.bean.AIRoleDescResp
import com.zalralio.main.bean.AIRoleTagsResp
import com.zalralio.main.bean.AIRoleWithTagsResp
import com.zalralio.main.bean.AssetsBean
import com.zalralio.main.bean.AwsConfigResp
import com.zalralio.main.bean.ChatMessagesResult
import com.zalralio.main.bean.CoinBean
import com.zalralio.main.bean.ConfigBean
import com.zalralio.main.bean.CreateAIRoleResp
import com.zalralio.main.bean.CreateTagResp
import com.zalralio.main.bean.ExploreRoleBean
import com.zalralio.main.bean.FavoriteBean
import com.zalralio.main.bean.FavoriteRes
import com.zalralio.main.bean.HomeBean
import com.zalralio.main.bean.InChineseMainland
import com.zalralio.main.bean.ListData
import com.zalralio.main.bean.RandomChatData
import com.zalralio.main.bean.RequestChatResult
import com.zalralio.main.bean.RoleDetailBean
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.bean.SendMsgResp
import com.zalralio.main.bean.SessionBean
import com.zalralio.main.bean.TTS
import com.zalralio.main.bean.TextModerationBean
import com.zalralio.main.bean.VersionBean
import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * This is the same host as getVersionInfo's absolute URL, but that method spells out its full URL,
 * so its request does not read this constant.
 */
const val AppCheckUpdateUrl = "https://apipdm.chatapp.example/"

/**
 * Each method is a suspend function, so a request runs when a coroutine calls it. Default
 * parameter values are evaluated again on every call.
 */
interface ZalraLioApi {
    /**
     * Sends no paging parameters; the session list is whatever one reply returns.
     */
    @GET("sessions")
    suspend fun getSessionList(): ListResponse<List<SessionBean>>

    //用户聊天的原始信息
    @GET("messages")
    suspend fun requestChatMessages(
        @Query("session_id") sessionId: Long,
        @Query("last_id") lastId: Long? = null,
        @Query("page_size") pageSize: Int
    ): ListResponse<List<ChatMessagesResult>>

    /**
     * Takes a single id and returns one object wrapped in Response, not a list.
     */
    @GET("chat")
    suspend fun requestChat(@Query("id") id: Long): Response<RequestChatResult>

    //查询搜索
    @GET("search")
    suspend fun searchRole(@Query("word") word: String): ListResponse<List<SearchResultBean>>


    /**
     * module is required. page defaults to 1 and page_size to 6, so a bare call asks for the first
     * six entries.
     */
    @GET("explore")
    suspend fun getExploreRoles(
        @Query("module") module: String,
        @Query("page") page: Int = 1,
        @Query("page_size") pageSize: Int = 6
    ): ListResponse<List<ExploreRoleBean>>


    /**
     * Called with no argument, this sends key=key1.
     */
    @GET("activity")
    suspend fun activity(@Query("key") key: String = "key1"): Response<ConfigBean>

    /**
     * Relative path with no parameters, resolved against the proxy's base URL.
     */
    @GET("home")
    suspend fun getHomeData(): Response<HomeBean>

    /**
     * Because the URL is absolute, Retrofit sends this request to this host and ignores the
     * proxy's base URL.
     */
    @GET("https://ut-api.chatapp.example/ip/ipInChineseMainland")
    suspend fun getIpInfo(): Response<InChineseMainland>

    /**
     * Also absolute, and it returns Resp rather than Response, so callers unwrap it differently
     * from most calls here. Both pid and lang are required.
     */
    @GET("https://apipdm.chatapp.example/v2/verinfo")
    suspend fun getVersionInfo(@Query("pid") pid: String,@Query("lang") lang:String): Resp<VersionBean>

    /**
     * Relative path with no parameters, so it reads from the proxy's base URL.
     */
    @GET("sts-config")
    suspend fun getAwsConfig(): Response<AwsConfigResp>

    /**
     * All three queries are required and URL-encoded, so the full text travels in the query
     * string. speechRate is passed as a String, not a number.
     */
    @GET("https://lac-api.chatapp.example/api/tts/audio-with-timestamp")
    suspend fun audioWithTimestamp(
            @Query("text") text: String,
            @Query("voiceover_id") voiceoverId: String,
            @Query("speech_rate") speechRate: String
    ): Response<TTS>

    /**
     * Form POST to an absolute URL; the Kotlin parameter prompt is sent under the field name
     * content.
     */
    @FormUrlEncoded
    @POST("https://lac-api.chatapp.example/api/utils/text-moderation")
    suspend fun checkSensitive(@Field("content") prompt: String): Response<TextModerationBean>

    /**
     * With Response<Any> the body has no fixed type, so only the wrapper's own fields give callers
     * a usable result.
     */
    @FormUrlEncoded
    @POST("delete-message")
    suspend fun deleteMsg(@Field("id") msgId: Long): Response<Any>

    /**
     * Returns the API wrapper, the same one AccountApi uses, instead of Response.
     */
    @FormUrlEncoded
    @POST("create-tag")
    suspend fun createTag(@Field("name") name: String): API<CreateTagResp>

    /**
     * All eight form fields are required. isPublic is an Int flag, and tagIds is one String, so
     * any list of tag ids must be joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("create-role")
    suspend fun createRole(
            @Field("name") name: String,
            @Field("description") description: String,
            @Field("prompt") prompt: String,
            @Field("hello_word") helloWord: String,
            @Field("image") image: String,
            @Field("voice_id") voiceId: Long,
            @Field("is_public") isPublic: Int,
            @Field("tag_ids") tagIds: String
    ): Response<CreateAIRoleResp>

    //收藏Ai角色/其他角色
    @FormUrlEncoded
    @POST("favorite")
    suspend fun favorite(
            @Field("id") id: Long, @Field("favorite") favorite: Int
    ): Response<String>

    //是否已收藏/其他用户/公共角色
    @GET("is-favorite")
    suspend fun isFavorite(@Query("id") roleId: Long): Response<FavoriteRes>


    //移除
    @FormUrlEncoded
    @POST("delete-session")
    suspend fun deleteSession(@Field("id") id: Long): Response<String>

    //置顶
    @FormUrlEncoded
    @POST("pin-to-top")
    suspend fun pipToTop(@Field("session_id") sessionId: Long, @Field("pin_to_top") pipToTop: Int): Response<String>

    //灵感
    @FormUrlEncoded
    @POST("inspiration")
    suspend fun inspiration(@Field("session_id") sessionId: Long, @Field("content") content: String?): Response<AIReplyResp>

    //发送消息，time 默认为当前秒数，timestamp 默认与 time 相同
    @FormUrlEncoded
    @POST("send-message")
    suspend fun sendMsg(
            @Field("session_id") sessionId: Long,
            @Field("content") content: String,
            @Field("reply_id") replyId: Long,
            @Field("type") type: Int,
            @Field("time") time: Long = System.currentTimeMillis() / 1000,
            @Field("timestamp") timestamp: Long = time
    ): Response<SendMsgResp>

    //随机一段对话
    @GET("random")
    suspend fun randomChat(): Response<RandomChatData>

    //我的收藏
    @GET("my-favorite")
    suspend fun getMyFavorite(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 8): API<FavoriteBean>

    //我的资产
    @GET("my-assets")
    suspend fun getMyAssets(@Query("page") page: Int = 1, @Query("page_size") pageSize: Int = 8): API<AssetsBean>

    //提交个人信息
    @FormUrlEncoded
    @POST("member-info")
    suspend fun submitMemberInfo(
            @Field("name") name: String,
            @Field("email") email: String,
            @Field("age") age: Int,
            @Field("gender") gender: Int,
    ): Response<String>

    //聊天建议
    @GET("talk-suggestion")
    suspend fun getTalkSuggestion(@Query("id") roleId: Long): API<ListData<String>>

    //获取用户信息
    @GET("account")
    suspend fun getAccountInfo(): API<CoinBean>

    //获取角色详情
    @GET("role")
    suspend fun getRoleDetail(@Query("id") id: Long): API<RoleDetailBean>

    //ai-role-description角色描述
    @GET("ai-role-description")
    suspend fun requestAIRoleDesc(@Query("gender") gender: Int): Response<AIRoleDescResp>

    //角色描述生成
    @GET("ai-role-description-optimize")
    suspend fun requestAIRoleDescOptimize(@Query("prompt") prompt: String, @Query("gender") gender: Int): Response<AIRoleDescResp>

    //ai-role-image-description自动内容
    @GET("ai-role-image-description")
    suspend fun requestAIRoleImageDesc(@Query("gender") gender: Int): Response<AIRoleDescResp>

    //ai-role-image-description-optimize手写内容
    @GET("ai-role-image-description-optimize")
    suspend fun requestAIRoleImageDescOptimize(@Query("prompt") prompt: String, @Query("gender") gender: Int): Response<AIRoleDescResp>

    /**
     * prompt, gender and style_prompt go as form fields, and the reply reuses the CreateAIRoleResp
     * type from createRole.
     */
    @FormUrlEncoded
    @POST("generate-image")
    suspend fun generateAIImage(@Field("prompt") prompt: String,
                                @Field("gender") gender: Int,
                                @Field("style_prompt") stylePrompt: String,
    ): API<CreateAIRoleResp>

    /**
     * Reads one job from the job endpoint by its numeric id.
     */
    @GET("job")
    suspend fun queryImageResult(@Query("id") id:Long): Response<AIImageResult>

    /**
     * Takes no parameters; the style list comes wrapped in API.
     */
    @GET("image-styles")
    suspend fun getAIImageStyleList() : API<AIImageStyleListResp>


    /**
     * A null module is left out of the query, so a bare call sends only including_not_used=0.
     */
    @GET("tags")
    suspend fun getTags(@Query("including_not_used") includingNotUsed: Int = 0,
                        @Query("module") module: String? = null): API<AIRoleTagsResp>


    /**
     * Unlike getExploreRoles, page and page_size have no defaults here, so callers must pass all
     * four queries; the result is a plain list inside API.
     */
    @GET("roles-for-tag")
    suspend fun getRolesForTag(@Query("id") tagId: Long, // tag id
                               @Query("module") module: String,
                               @Query("page") page: Int,
                               @Query("page_size") pageSize: Int,
    ): API<List<AIRoleWithTagsResp>>
}
