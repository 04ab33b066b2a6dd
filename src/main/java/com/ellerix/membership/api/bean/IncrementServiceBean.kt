package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

/**
 * 增值服务
 */
@Keep
sealed class IncrementServiceBean(
    @JSONField(name = "id")
    val id: String,
    @JSONField(name = "permissions_id")
    val permissionsID: String,
    @JSONField(name = "permissions_name")
    val permissionsName: String,
    @JSONField(name = "status")
    val status: Int,
    @JSONField(name = "feature_id")
    val featureID: String,
    @JSONField(name = "total_num")
    val totalNum: Int,
    @JSONField(name = "use_num")
    val useNum: Int,
    @JSONField(name = "button_type")
    val buttonType: String,
    @JSONField(name = "button_text")
    val buttonText: String,
    @JSONField(name = "surplus_num")
    val surplusNum: Int,
    @JSONField(name = "available_text")
    val availableText: String?,
    @JSONField(name = "pay_channel")
    val payChannel: String?,
    @JSONField(name = "unit")
    val unit:String?, //单位
    @JSONField(name = "is_unsubscribe")
    val isUnsubscribe: String?
){
    /**
     * 是否可以购买
     */
   abstract fun canPurchase():Boolean

}
