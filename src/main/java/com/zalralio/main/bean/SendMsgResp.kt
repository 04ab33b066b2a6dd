/*
 * Wraps the single id field of a send-message response.
 */
package com.zalralio.main.bean

data class SendMsgResp(val id: Long)
