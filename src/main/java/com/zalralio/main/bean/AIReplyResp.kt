package com.zalralio.main.bean

/**
 * The inspiration call's answer: suggested replies for the user to pick from.
 */
data class AIReplyResp(val messages: List<String>? = null)
