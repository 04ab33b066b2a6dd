/*
 * Opens a chat from a search result. A logged-out user goes to the role detail page. A logged-in
 * user gets a chat id from the view model and goes to the chat page. Search text and the result
 * popup are cleared only after a navigation.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import com.zalralio.main.Membership
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.compose.navigation.MainRoute

internal class SearchResultChat(
    private val bean: SearchResultBean,
    private val navigate: (MainRoute) -> Unit,
    private val model: HomeViewModel,
    private val context: Context
) {

    suspend fun run() {
        // An id of -1 ends the run with no navigation and no change to the search state.
        if (bean.id == -1L) return
        //未登录则跳转角色详情页
        if (!Membership.isLogin()) {
            navigate(MainRoute.RoleDetail(bean.id))
            model.clearSearchText()
            model.closeSearchResultPopup()
            return
        }
        model.showLoading(true)

        val chatId = model.startChat(
            bean.id, context,
            { navigateToLogin(navigate) },
            { navigateToProduct(navigate) }
        )

        model.showLoading(false)
        // On a null chat id, the search text and popup stay as they are.
        if (chatId == null) return
        //跳转聊天页
        navigate(
            MainRoute.Chat(bean.id, chatId)
        )
        model.clearSearchText()
        model.closeSearchResultPopup()
    }
    companion object {
        /** 前往登录页 */
        fun navigateToLogin(navigate: (MainRoute) -> Unit) = navigate(MainRoute.Login)

        /** 前往商品页 */
        fun navigateToProduct(navigate: (MainRoute) -> Unit) = navigate(MainRoute.Product)
    }
}
