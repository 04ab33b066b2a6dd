/*
 * Holds two nullable RoleInfo lists, read from daily_recommend and user_created.
 */
package com.zalralio.main.bean

import com.squareup.moshi.Json

data class HomeBean(
    @Json(name = "daily_recommend") val dailyRecommend: List<RoleInfo>?,
    @Json(name = "user_created") val userCreated: List<RoleInfo>?
)
