package com.zalralio.base.icart.base

import android.app.Activity
import org.json.JSONException
import org.json.JSONObject

/**
 * Prepaid is the type held in SkuDetails.details; Invoice is the record passed to expendInvoice.
 */
interface IPlay<Prepaid, Invoice> {
    /**
     * A null state means connection changes are not reported.
     */
    suspend fun connection(state: ((connectionState: ConnectionState) -> Unit)? = null)

    /**
     * 获取所有有效的购买记录信息
     * @param expend 是否对权益进行消耗，true 表示消耗
     */
    suspend fun requestInvoice(type: Int, expend: Boolean): List<JSONObject>

    /**
     * @param skuList 商品列表信息
     */
    suspend fun loadSkuPrepaid(skuList: List<SkuInfo>): List<SkuDetails<Prepaid>>

    /**
     * 发起购买
     * @return 返回响应码 [ICartException]
     */
    suspend fun requestPayment(activity: Activity, skuDetails: SkuDetails<Prepaid>, tag: String?, orderNo: String): Int

    /**
     * @param details 商品详情
     * @return 返回tag信息
     */
    suspend fun getTagsBySkuDetails(details: SkuDetails<Prepaid>): List<Any>

    /**
     * 针对当前用户及tag补发或
     * @return 返回响应码 [ICartException]
     */
    @Throws(JSONException::class)
    suspend fun expendInvoice(invoice: Invoice?): Int
}
