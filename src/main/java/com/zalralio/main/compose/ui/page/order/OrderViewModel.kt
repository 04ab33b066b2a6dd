/*
 * Holds the order page's paging pipeline and its load status. The Pager builds its source from
 * getOrder with PAGE_SIZE orders per page. cachedIn keeps loaded pages for the view model's
 * lifetime. Each fetch of page one also updates the StateFlow exposed as state.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import app.payment.MembershipRepository

import com.zalralio.main.Membership
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.createIntSourceFactory
import com.zalralio.main.compose.utils.loadingState
import com.ellerix.membership.api.bean.OrderBean
import com.ellerix.membership.api.bean.Page
import com.mfccgroup.android.httpclient.adapter.API

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OrderViewModel : ViewModel(), ILoadingState by loadingState() {

    companion object {

        const val PAGE_SIZE = 20

    }

    /**
     * Stays true after any successful fetch of page one, so a later failed refresh does not switch
     * to the error page.
     */
    private var isLoadedSuccess = false
    private val _state = MutableStateFlow(OrderUIState())
    val state = _state.asStateFlow()
    private val orderPager = Pager(
        PagingConfig(pageSize = PAGE_SIZE)
    ) { createIntSourceFactory(::getOrder) }
    val orderFlow = orderPager.flow.cachedIn(viewModelScope)

    private fun getAccount(): MembershipRepository {
        return Membership.membershipClient.account
    }

    private suspend fun getOrder(curPage: Int): API<Page<OrderBean>> {
        val account: MembershipRepository = getAccount()
        // The result is returned unchanged, so the paging source sees the same response the state
        // checks below read.
        val api: API<Page<OrderBean>> = account.api.getOrders(
            curPage, PAGE_SIZE,
            account.clientId, null, Membership.token
        )
        // Only the first page decides between the order list and the error page.
        if (curPage == 1) {
            if (api.isSuccess()) {
                isLoadedSuccess = true
                // This also clears an earlier error flag, so a retry that succeeds replaces the
                // error page with the list.
                _state.update { it.copy(isShowErrorPage = false, isLoadedSuccess = true) }
            } else if (!isLoadedSuccess) {
                _state.update { it.copy(isShowErrorPage = true) }
            }
        }
        return api
    }

}
