/*
 * Draws the order page inside a box as a column padded below the status bar, with a top bar, then
 * a body chosen from the view model's state. The paged orders come from the caller, while the load
 * outcome comes from OrderViewModel.state, which changes only when page one is fetched. A
 * successful load shows the order list, or EmptyView when there are no items. A failed load shows
 * EmptyView plus a network error toast.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.paging.compose.LazyPagingItems

import com.zalralio.main.R
import com.zalralio.main.compose.ui.components.SVTopBar
import com.zalralio.main.ext.showToast
import com.ellerix.membership.api.bean.OrderBean

internal class OrderPageBoxContent(
    private val viewModel: OrderViewModel,
    private val onBack: () -> Unit,
    private val orders: LazyPagingItems<OrderBean>,
) {

    @Composable
    operator fun invoke(boxScope: BoxScope) = with(boxScope) {
        val uiState by viewModel.state.collectAsState()
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SVTopBar(R.string.my_order, onBack)
            val context = LocalContext.current
            // Success is checked first, and while neither flag is set only the top bar shows.
            if (uiState.isLoadedSuccess) {
                if (orders.itemCount == 0) {
                    EmptyView()
                } else {
                    Orders(items = orders, modifier = Modifier.fillMaxSize())
                }
            } else if (uiState.isShowErrorPage) {
                // Keyed on Unit, the toast fires once when this branch enters composition, not on
                // each recomposition.
                LaunchedEffect(Unit) {
                    showToast(context.getString(R.string.network_error))
                }
                EmptyView()
            }
        }
    }

}
