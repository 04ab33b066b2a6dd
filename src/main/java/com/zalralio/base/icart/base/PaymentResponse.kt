package com.zalralio.base.icart.base

/**
 * @param e 异常信息
 * @param code 参考 {@link ICartException}
 * @param message 用户支付信息
 */
data class PaymentResponse(
    val code: Int,
    val message: String? = null,
    val e: ICartException? = null
)
