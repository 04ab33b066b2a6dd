package com.zalralio.main.bean

/**
 * A written or improved role (or role picture) description.
 */
data class AIRoleDescResp(val description: String? = null)
