package com.zalralio.main.db.result

/**
 * Description: 角色相关图片
 */
data class AIRoleImagesResult(
    val images: List<String>
)
