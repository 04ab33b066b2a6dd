/*
 * Holds two JSON booleans that fastjson maps onto camelCase properties, kept by @Keep.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

import com.alibaba.fastjson.annotation.JSONField

@Keep
data class PermissionStatus(
    @JSONField(name = "permission_status") val permissionStatus: Boolean,
    @JSONField(name = "subscribe_status") val subscribeStatus: Boolean
)
