package com.zalralio.main.compose.ui.page.assets

/**
 * 我的资产页分页状态。
 */
data class PagingState(
    /** 当前页码。 */
    val page: Int = 1,
    /** 每页数量。 */
    val pageSize: Int = 8,
    /** 是否还有更多数据。 */
    val hasMore: Boolean = true,
    /** 是否正在加载下一页。 */
    val isLoadMore: Boolean = false,
    /** 是否正在刷新。 */
    val isRefreshing: Boolean = false
)
