/*
 * Has no JSONField names, so its properties use snake_case directly.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class RedemptionCodeBean (
    val product_name:String,
    val is_consistency:String

        )
