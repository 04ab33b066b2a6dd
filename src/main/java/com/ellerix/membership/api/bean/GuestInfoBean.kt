/*
 * Describes a guest account and answers permission queries from its optional permission object.
 * isVip needs a non-empty permissionId; each other check requires isVip, then compares status with
 * one fixed code, so at most one check is true.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

/**
 * 游客信息获取
 */
@Keep
data class GuestInfoBean(
    val id: String,
    val tourists_code: String,
    val software_code: String,
    val vip_type: Int,
    val vip_type_of_product: Int,
    val permission: MemberPermissionBean?
){
    /**
     * 是不是VIP
     */
    fun isVip():Boolean{
        // A null permission makes the safe call yield null, which isNullOrEmpty treats like an
        // empty id, giving false.
        return !permission?.permissionId.isNullOrEmpty()
    }

    /**
     * 是不是试用权限
     */
    fun isExperiencePermission():Boolean{
        if(isVip()){
            permission?.let {
                return it.status == 5
            }

        }
        // Reached only when isVip fails, because isVip implies a non-null permission and the let
        // block then always returns.
        return false
    }

    /**
     * 是不是永久权限
     */
    fun isPermanentPermission():Boolean{
        if(isVip()){
            permission?.let {
                return it.status == 1
            }

        }
        return false
    }

    /**
     * 是不是限时权限
     */
    fun isSubscriptionPermission():Boolean{
        if(isVip()){
            permission?.let {
                return it.status == 2
            }

        }
        return false
    }

    /**
     * 过期权限
     */
    fun isExpiredPermission():Boolean{
        if(isVip()){
            permission?.let {
                return it.status == 6
            }

        }
        return false
    }

    /**
     * 到期权限
     */
    fun isAgingPermission():Boolean{
        if(isVip()){
            permission?.let {
                return it.status == 3
            }

        }
        return false
    }
}
