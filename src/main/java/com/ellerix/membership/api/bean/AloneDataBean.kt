package com.ellerix.membership.api.bean

import androidx.annotation.Keep

/**
 * A value-added service granted on its own, outside a package (PermissionBean.alone_data); it is
 * not bought by itself, so it offers no purchase.
 */
@Keep
class AloneDataBean(
    id: String,
    permissionsID: String,
    permissionsName: String,
    status: Int,
    featureID: String,
    totalNum: Int,
    useNum: Int,
    buttonType: String,
    buttonText: String,
    surplusNum: Int,
    availableText: String?,
    payChannel: String?,
    unit: String?,
    isUnsubscribe: String?,
) : IncrementServiceBean(
    id, permissionsID, permissionsName, status, featureID, totalNum, useNum, buttonType, buttonText,
    surplusNum, availableText, payChannel, unit, isUnsubscribe
) {
    override fun canPurchase(): Boolean = false
}
