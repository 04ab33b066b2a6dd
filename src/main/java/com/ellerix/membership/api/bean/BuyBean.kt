package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

/**
 * 商品bean
 */
@Keep
data class BuyBean(
    @JSONField(name = "skuId")
    val skuID: String, //Sku Id
    @JSONField(name = "actual_price")
    val actualPrice: String,  //实际价格
    @JSONField(name = "actual_price_text")
    val actualPriceText: String, //实际价格(含货币信息)
    @JSONField(name = "virtual_price")
    val virtualPrice: String, //虚拟价格
    @JSONField(name = "virtual_price_text")
    val virtualPriceText: String, //虚拟价格（含货币信息）
    @JSONField(name = "buy_url")
    val buyUrl: String, //购买链接
    @JSONField(name = "func_name")
    val funcName: String, //sku名称
    @JSONField(name = "average_price")
    val averagePrice: String?, //均价
    @JSONField(name = "average_price_text")
    val averagePriceText: String?, //均价(含货币信息)
)
