package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

/**
 * 产品子sku bean
 *
 */
@Keep
data class ChildSKUBean(
    @JSONField(name = "sku_id")
    val skuID: String?, //Sku Id
    @JSONField(name = "sku_name")
    val skuName: String?, //Sku 名称
    @JSONField(name = "func_id")
    val funcID: String?,
    @JSONField(name = "func_name")
    val funcName: String?,
    @JSONField(name = "func_type_1_value")
    val funcType1: String?,
    @JSONField(name = "func_type_2_value")
    val funcType2: String?,
    @JSONField(name = "func_type_3_value")
    val funcType3: String?,
)
