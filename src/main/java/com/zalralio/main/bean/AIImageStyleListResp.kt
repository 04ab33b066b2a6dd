package com.zalralio.main.bean

/**
 * The picture styles to choose from.
 */
data class AIImageStyleListResp(val list: List<AIImageStyle>? = null)
