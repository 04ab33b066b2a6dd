/*
 * Fetches the current account's permission list and, when the request succeeds, derives two pieces
 * of user state from the same response: whether the user holds a VIP license, and the expiry text
 * of the earliest-expiring license. refreshVipState makes the request and then calls the VIP-state
 * updater before the expiry-text updater. A failed response leaves UserManager untouched.
 */
package com.zalralio.main.repo

import com.zalralio.main.Membership
import com.zalralio.main.bean.UserManager
import com.ellerix.membership.api.bean.PermissionBean
import com.mfccgroup.android.httpclient.adapter.API

class PermissionRepo : BaseZalraLioRepo() {

    private fun updateVipFailureTimeText(response: API<List<PermissionBean>>) {
        val beans = response.dataOrNull
        // A successful response with null data clears the expiry text.
        if (beans == null) {
            UserManager.updateVipFailureTimeText("")
            return
        }
        if (beans.isNotEmpty()) {
            // 过滤掉 licenseId 为空或为 "3" 的 license
            val filtered = beans.filter { it.licenseId != null && it.licenseId != "3" }
            // 获取最低failureTime的bean
            val bean = filtered.minByOrNull {
                // If every bean is filtered out, minByOrNull yields null and the text is cleared
                // to an empty string.
                it.failureTime
            }
            UserManager.updateVipFailureTimeText(bean?.failureTimeText.orEmpty())
        } else {
            UserManager.updateVipFailureTimeText("")
        }
    }

    private fun updateVipState(response: API<List<PermissionBean>>) {
        val list = response.dataOrNull
        if (list == null) {
            UserManager.updateVipState(false)
            return
        }
        if (list.isNotEmpty()) {
            val licenseIds = list.map { it.licenseId.orEmpty() }
            val result = licenseIds.any {
                // A null licenseId becomes an empty string and never matches, so ids ["3", "2"]
                // give true and ["3", "7"] give false.
                it in listOf("1", "2", "4", "5", "6")
            }
            UserManager.updateVipState(result)
        } else {
            UserManager.updateVipState(false)
        }
    }

    /**
     * 刷新Vip状态
     */
    suspend fun refreshVipState(): API<List<PermissionBean>> {
        val account = Membership.account
        val response = account.api.fetchPermissions(account.clientId, 1, account.client.deviceType)
        if (response.isSuccess) {
            updateVipState(response)
            updateVipFailureTimeText(response)
        }
        return response
    }
}
