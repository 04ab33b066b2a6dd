/*
 * Error that carries a numeric result code; the companion lists 200 for success and the 5xx
 * failure codes.
 */
package com.zalralio.base.icart.base

/**
 * message overrides Exception.message and defaults to empty, and data-class equality compares code
 * and message.
 */
data class ICartException(val code: Int, override val message: String = "") : Exception() {
    companion object {
        const val CODE_SUCCEED = 200

        // 未知错误
        const val CODE_UNKNOWN = 500

        // 无效参数
        const val CODE_INVALID_PARAM = 502

        // 服务不可用
        const val CODE_UNAVAILABLE = 503

        // 取消连接
        const val CODE_DISCONNECTED = 504

        // 取消购买
        const val CODE_CANCELED = 505

        // 服务端错误
        const val CODE_DEVELOPER_ERROR = 506

        // 已经购买过了
        const val CODE_ALREADY_OWNED = 507

        // 服务忙
        const val CODE_SERVICE_BUSY = 510

        // 连接超时
        const val CODE_TIMEOUT = 501
    }
}
