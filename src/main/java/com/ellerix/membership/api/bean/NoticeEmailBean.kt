/*
 * Wraps a single nullable notice_email value that fastjson binds from JSON.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
class NoticeEmailBean(
    @JSONField(name = "notice_email") val noticeEmail: String?
)
