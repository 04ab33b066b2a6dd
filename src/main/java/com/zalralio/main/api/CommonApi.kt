/*
 * Declares two text-to-speech GET lookups on the common host, one returning a single voice link
 * and one returning a voice list.
 */
package com.zalralio.main.api

import com.zalralio.kidsguard.net.ListResponse
import com.zalralio.kidsguard.net.Response
import com.zalralio.main.bean.VoiceBean
import com.zalralio.main.bean.VoiceLink
import retrofit2.http.GET
import retrofit2.http.Query

interface CommonApi {
    /**
     * The timestamp default runs at each call and turns milliseconds into whole seconds, e.g.
     * 12345678 ms becomes 12345.
     */
    @GET("api/tts/eleven-labs-audio-link")
    suspend fun getVoiceLink(
        @Query("lang_id") langId: Long,
        @Query("voice") voice: String,
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): Response<VoiceLink>

    /**
     * A null cateId leaves cate_id out of the URL. sex and age each default to 1,2,3, sent as one
     * value.
     */
    @GET("api/tts/eleven-labs-voiceover")
    suspend fun getVoices(
        @Query("lang_id") langId: Long,
        @Query("cate_id") cateId: Long? = null,
        @Query("sex") sex: String = "1,2,3",
        @Query("age") age: String = "1,2,3",
        @Query("timestamp") timestamp: Long = System.currentTimeMillis() / 1000
    ): ListResponse<List<VoiceBean>>
}
