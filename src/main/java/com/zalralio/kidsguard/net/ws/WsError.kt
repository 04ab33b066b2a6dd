/*
 * Carries an error code and optional message as a websocket response.
 */
package com.zalralio.kidsguard.net.ws

data class WsError(
    val code: Long,
    val msg: String? = null
): WSResp
