/*
 * Module-internal top-level copies of the result codes, with JvmName fixing the Java facade class
 * as PaymentResponseKt.
 */
@file:JvmName("PaymentResponseKt")

package com.zalralio.base.icart.base

/**
 * Each value equals its ICartException companion counterpart, from 200 through 510, so codes from
 * either set compare equal.
 */
internal const val CODE_ICART_SUCCEED = 200

// 未知错误
internal const val CODE_ICART_UNKNOWN = 500

// 连接超时
internal const val CODE_ICART_TIMEOUT = 501

// 无效参数
internal const val CODE_ICART_INVALID_PARAM = 502

// 服务不可用
internal const val CODE_ICART_UNAVAILABLE = 503

// 取消连接
internal const val CODE_ICART_DISCONNECTED = 504

// 取消购买
internal const val CODE_ICART_CANCELED = 505

// 服务端错误
internal const val CODE_ICART_DEVELOPER_ERROR = 506

// 已经购买过了
internal const val CODE_ICART_ALREADY_OWNED = 507

// 服务忙
internal const val CODE_ICART_SERVICE_BUSY = 510
