/*
 * Declares one account call: a form POST that reports app details and returns a guest record
 * wrapped in API.
 */
package com.zalralio.main.api

import com.ellerix.membership.api.bean.GuestBean
import com.mfccgroup.android.httpclient.adapter.API
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AccountApi {
    /**
     * Only the first four fields are required; operating type and system default to phone-app and
     * android.
     */
    @FormUrlEncoded
    @POST("/app/v2/report-data")
    suspend fun reportAndCreateGuest(
        @Field("software_code") softwareCode: String,
        @Field("lang") language: String,
        @Field("source_site") sourceSite: String,
        @Field("information_sources") informationSources: String,
        @Field("operating_type") operatingType: String = "phone-app",
        @Field("operating_system") operatingSystem: String = "android"
    ): API<GuestBean>
}
