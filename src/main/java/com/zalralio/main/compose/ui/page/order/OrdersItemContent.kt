/*
 * Draws the order at one index of the paged list. Reading orders[index] can trigger loading, and a
 * null placeholder draws nothing.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.ellerix.membership.api.bean.OrderBean

internal class OrdersItemContent(
    private val orders: LazyPagingItems<OrderBean>,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val order = orders[index]
        order?.let {
            ItemOrder(it)
        }
    }

}
