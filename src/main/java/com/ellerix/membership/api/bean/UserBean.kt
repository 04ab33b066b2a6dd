/*
 * Holds account fields mapped from snake_case JSON keys. Only token and sourcesBrandId must be
 * passed in Kotlin calls. memberID and email default to empty strings and isBind to null.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class UserBean(
    @JSONField(name = "member_id")
    val memberID: String? = "",
    @JSONField(name = "email")
    val email: String? = "",
    @JSONField(name = "token")
    val token: String,
    @JSONField(name = "sources_brand_id")
    val sourcesBrandId: String?,
    @JSONField(name = "is_bind")
    val isBind: Int? = null
) {
    /**
     * isBind is compared against these codes. A null isBind matches none of them.
     */
    companion object {
        /**
         * 未绑定状态
         */
        const val BIND_TYPE_UN_BIND = 1

        /**
         * 已登录状态
         */
        const val BIND_TYPE_LOGIN = 2

        /**
         * 绑定状态
         */
        const val BIND_TYPE_BIND = 3

        /**
         * 绑定成功状态
         */
        const val BIND_TYPE_BIND_SUCCESS = 4

    }
}
