/*
 * Models the states of loading a SKU list: not started, loading, failed, or loaded with SKUs.
 */
package com.zalralio.main.compose.ui.page.product

import com.ellerix.membership.api.bean.SKUBean

sealed class SkuUIState {
    data class Success(val skus: List<SKUBean>) : SkuUIState()
    data object Loading : SkuUIState()
    data object Fail : SkuUIState()
    data object Init : SkuUIState()
}
