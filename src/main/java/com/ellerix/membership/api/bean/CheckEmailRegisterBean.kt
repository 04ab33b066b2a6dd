/*
 * Holds account and notice email strings plus a binding flag, with companion integer codes from -1
 * to 3 naming result cases.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class CheckEmailRegisterBean(
    val account: String, val notice_email: String,
    val has_bind_provider: Boolean //是否绑定第三方账号
) {

    companion object {

        val SHOW_MESSAGE_NETWORK_ERROR = -1
        val SHOW_MESSAGE = 0
        val EMAIL_REGISTER_UN_BIND = 1
        val EMAIL_REGISTER_BIND = 2
        val EMAIL_UN_REGISTER = 3
    }
}
