/*
 * Describes a plan as mapped by fastjson. It carries the plan's name and key, its auto-subscribe
 * state, the purchase options other than one plan, and the style and text of its button.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class ExcludeDataBean(
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "key")
    val key: String,
    /**
     * 套餐是否自动订阅升级 0：不启用，1：已启用，2：可取消订阅
     */
    @JSONField(name = "automatically_subscribe")
    val automaticallySubscribe: Int,
    /**
     * 除了某个套餐外的购买list
     */
    @JSONField(name = "buy_list")
    val buyList: List<BuyBean>,

    /**
     * 按钮样式
     */
    @JSONField(name = "button_type")
    val buttonType: String,


    @JSONField(name = "button_text")
    val buttonText: String
) {

    /**
     * Values for automaticallySubscribe: 0 means not enabled, 1 means enabled, and 2 means the
     * subscription can be cancelled.
     */
    companion object {
        const val AUTOMATICALLY_SUBSCRIBE_INACTIVE = 0
        const val AUTOMATICALLY_SUBSCRIBE_ACTIVE = 1
        const val AUTOMATICALLY_SUBSCRIBE_CANCEL = 2
    }

}
