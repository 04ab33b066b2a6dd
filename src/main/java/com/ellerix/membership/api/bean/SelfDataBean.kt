/*
 * Extends IncrementServiceBean with subscription state, purchase options and display texts. The
 * plain constructor parameters are passed straight to the superclass. Only the five annotated ones
 * become properties here.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * Arguments go to the superclass by position in its own order, which differs from this
 * constructor's (status moves to fourth). Reordering either list silently mixes up fields.
 */
@Keep
class SelfDataBean(
    id: String,
    permissionsID: String,
    permissionsName: String,
    featureID: String,
    totalNum: Int,
    useNum: Int,
    unit: String?,
    status: Int,
    surplusNum: Int,
    availableText: String?,
    buttonType: String,
    buttonText: String,
    isUnsubscribe: String?,
    payChannel: String?,

    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>?,
    @JSONField(name = "feature_code")
    val featureCode: String?,
    @JSONField(name = "total_num_text")
    val totalNumText: String?,
    @JSONField(name = "surplus_num_text")
    val surplusNumText: String?,

    ) : IncrementServiceBean(
    id,
    permissionsID,
    permissionsName,
    status,
    featureID,
    totalNum,
    useNum,
    buttonType,
    buttonText,
    surplusNum,
    availableText,
    payChannel, unit, isUnsubscribe
) {


    /**
     * Null buyList and an empty list both give false. One or more entries gives true.
     */
    override fun canPurchase(): Boolean {
        return !buyList.isNullOrEmpty()
    }
}
