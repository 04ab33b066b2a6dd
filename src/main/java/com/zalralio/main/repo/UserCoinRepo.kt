/*
 * Fetches account info and, on success, stores its integral field as the user's coin balance
 * before returning the response.
 */
package com.zalralio.main.repo

import com.zalralio.main.bean.CoinBean
import com.zalralio.main.bean.UserManager
import com.mfccgroup.android.httpclient.adapter.API

class UserCoinRepo : BaseZalraLioRepo() {

    /**
     * 刷新用户金币
     */
    suspend fun refreshUserCoin(): API<CoinBean> {
        val response = dtApi.getAccountInfo()
        if (response.isSuccess) {
            val data = response.dataOrNull
            // Missing data resets the balance to 0.
            UserManager.setUserCoins(data?.integral ?: 0)
        }
        return response
    }
}
