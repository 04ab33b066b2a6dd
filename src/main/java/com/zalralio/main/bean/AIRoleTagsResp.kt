package com.zalralio.main.bean

/**
 * The role tags.
 */
data class AIRoleTagsResp(val list: List<TagBean>? = null)
