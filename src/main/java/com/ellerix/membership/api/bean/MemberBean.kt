/*
 * Holds a member's profile, which fastjson binds from snake_case JSON keys. The nested permission
 * object decides VIP state. Every status helper first requires isVip, then compares the
 * permission's composite status with one constant from MemberPermissionBean.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class MemberBean(
    @JSONField(name = "id") val id: String,
    @JSONField(name = "email") val email: String,
    @JSONField(name = "notice_email") val noticeEmail: String?,
    @JSONField(name = "last_name") val lastName: String,
    @JSONField(name = "first_name") val firstName: String,
    @JSONField(name = "vip_type") val vipType: Int,
    @JSONField(name = "vip_type_of_product") val vipTypeOfProduct: Int,
    @JSONField(name = "permission") val permission: MemberPermissionBean?,
    @JSONField(name = "address") val address: String?,
    @JSONField(name = "gender_value") val gender: String?,
    @JSONField(name = "gender") val genderCode: String?,
    @JSONField(name = "birthday_value") val birthday: String?,
    @JSONField(name = "country_value") val country: String?,
    @JSONField(name = "country_code") val countryCode: String?,
    @JSONField(name = "modified_notice_email") val modifiedNoticeEmail: Int?,
    @JSONField(name = "email_verification") val emailVerification: String?,
    @JSONField(name = "google_account") val googleAccount: String?,
    @JSONField(name = "facebook_account") val facebookAccount: String?,
    @JSONField(name = "head_photo") val headPhoto: String?,
    @JSONField(name = "member_code") val memberCode: String?,
) {
    companion object {
        const val VIP_TYPE_NORMAL = 1
        const val VIP_TYPE_MEMBER = 2
    }

    /**
     * A null permission makes permissionId null, and isNullOrEmpty then yields true, so isVip is
     * false. An empty permissionId gives false too, whatever its status.
     */
    fun isVip() = !permission?.permissionId.isNullOrEmpty()
    fun isPermanentPermission() = isVip() && permission?.status==MemberPermissionBean.STATUS_PERMANENT
    fun isSubscriptionPermission() = isVip() && permission?.status==MemberPermissionBean.STATUS_AUTO
    fun isAgingPermission() = isVip() && permission?.status==MemberPermissionBean.STATUS_VIP
    fun isExperiencePermission() = isVip() && permission?.status==MemberPermissionBean.STATUS_COUPON
    /**
     * isVip alone stays true for an expired permission with a non-empty id, so only this status
     * check tells it apart from active states.
     */
    fun isExpiredPermission() = isVip() && permission?.status==MemberPermissionBean.STATUS_EXPIRED
}
