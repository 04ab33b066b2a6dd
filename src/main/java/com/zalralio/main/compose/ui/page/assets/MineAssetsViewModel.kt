/*
 * Keeps two paged lists, assets and favorites, exposed as read-only StateFlows, plus one Compose
 * MutableState of PagingState per tag string, created lazily on first lookup. Each load path first
 * records its intent in that paging state, such as resetting page to 1 or setting isRefreshing or
 * isLoadMore. It then calls the matching API with the page and pageSize from that state, and
 * finally either writes the list flow or logs the error. initData and the load-more methods launch
 * in viewModelScope themselves, while onRefresh and the refresh methods are suspend functions that
 * need a caller's coroutine.
 */
package com.zalralio.main.compose.ui.page.assets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.api.zalraLioApiFastJson
import com.zalralio.main.bean.MyAssetsBean
import com.zalralio.main.bean.MyFavoriteBean
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.layout.AppLogger

/**
 * 我的资产与收藏页ViewModel
 */
class MineAssetsViewModel : ViewModel(), ILoadingState by loadingState() {

    /**
     * MODULE_ASSETS and MODULE_FAVORITE are the tag strings compared in onLoadMore, initData and
     * onRefresh to pick a list.
     */
    companion object {
        /**
         * 资产页面
         */
        const val MODULE_ASSETS = "assets"

        /**
         * Favorite页面
         */
        const val MODULE_FAVORITE = "favorite"

        /**
         * 分页大小
         */
        const val PAGE_SIZE = 8
    }

    /**
     * 分页状态表 key为PageTag，Value为相应的状态
     */
    private val pagingState = mutableMapOf<String, MutableState<PagingState>>()

    /**
     * 我的资产数据列表
     */
    private val _myAssetsStateFlow = MutableStateFlow<List<MyAssetsBean>>(emptyList())
    /**
     * Callers only read these flows; the private flows are written solely by the load methods of
     * this class.
     */
    val myAssetsStateFlow = _myAssetsStateFlow.asStateFlow()

    /**
     * Favorite数据列表
     */
    private val _myFavoriteStateFlow = MutableStateFlow<List<MyFavoriteBean>>(emptyList())
    val myFavoriteStateFlow = _myFavoriteStateFlow.asStateFlow()

    /**
     * Page numbers passed here start at 1, as set by initData and the refresh methods.
     */
    suspend fun getFavorites(page: Int, pageSize: Int) =
        zalraLioApiFastJson.getMyFavorite(page, pageSize)

    suspend fun getMyAssets(page: Int, pageSize: Int) =
        zalraLioApiFastJson.getMyAssets(page, pageSize)


    /**
     * 获取当前分页的状态
     */
    fun getPagingState(tag: String): MutableState<PagingState> {
        // The first lookup for a tag stores a default PagingState, so every later call returns the
        // same MutableState instance, and a change made through one reference is seen by every
        // holder.
        val state = pagingState[tag]
        if (state != null) {
            return state
        } else {
            return mutableStateOf(PagingState()).also {
                pagingState[tag] = it
            }
        }
    }

    /**
     * 更新分页状态
     */
    fun updatePagingState(
        tag: String,
        block: MutableState<PagingState>.() -> Unit
    ): MutableState<PagingState> {
        // Both getPagingState calls return the same stored instance, so block mutates the object
        // that is returned, and the log shows the value after block ran.
        return getPagingState(tag).also { updateState ->
            getPagingState(tag).apply(block)
                .apply { AppLogger.e(msg = "pagestate:${updateState.value}") }
        }
    }

    /**
     * 是否还有更多数据
     */
    fun hasMore(tag: String): Boolean {
        // apply on the Boolean only logs; the hasMore flag is returned unchanged.
        return getPagingState(tag).value.hasMore.apply {
            AppLogger.e(msg = "tag:${tag},more:${this}")
        }
    }

    /**
     * 是否正在刷新中
     */
    fun isRefreshing(tag: String): Boolean {
        return getPagingState(tag).value.isRefreshing
    }

    /**
     * 加载更多
     */
    fun onLoadMore(tag: String) {
        // Any tag other than MODULE_ASSETS, including an unknown one, loads favorites.
        if (tag == MODULE_ASSETS) loadMoreAssets() else loadMoreFavorite()
    }

    /**
     * 初始化数据
     */
    fun initData(tag: String) {
        viewModelScope.launch {
            // Resetting page to 1 and clearing isLoadMore makes the request fetch the first page,
            // whatever earlier paging reached.
            val paging = updatePagingState(tag) {
                value = value.copy(page = 1, hasMore = true, isLoadMore = false)
            }
            showLoading(true)
            if (tag == MODULE_ASSETS) {
                getMyAssets(paging.value.page, paging.value.pageSize).also {
                    val data = it.data
                    if (it.isSuccess && data != null) {
                        // Merges by id instead of replacing. Existing items keep their order,
                        // fetched items overwrite matching ids, and new ids are appended. For
                        // example, old [A1, B2] with fetched [B2', C3] gives [A1, B2', C3].
                        _myAssetsStateFlow.update { old ->
                            old.orEmpty().associateBy { data -> data.id }.toMutableMap().apply {
                                data.list.forEach { bean -> put(bean.id, bean) }
                            }.values.toList()
                        }
                    } else {
                        onError(it.code, it.msg)
                    }
                }
            } else {
                getFavorites(paging.value.page, paging.value.pageSize).also {
                    val data = it.data
                    if (it.isSuccess && data != null) {
                        _myFavoriteStateFlow.update { old ->
                            old.orEmpty().associateBy { data -> data.id }.toMutableMap().apply {
                                data.list.forEach { bean -> put(bean.id, bean) }
                            }.values.toList()
                        }
                    } else {
                        onError(it.code, it.msg)
                    }
                }
            }

            showLoading(false)
        }
    }

    /**
     * 刷新
     */
    suspend fun onRefresh(tag: String) {
        // Because this suspends, the caller resumes only after the request and the isRefreshing
        // reset have finished.
        if (tag == MODULE_ASSETS) refreshMyAssets() else refreshFavorite()
    }

    /**
     * 刷新Asset列表
     */
    suspend fun refreshMyAssets() {
        // Setting isRefreshing makes loadMoreAssets return early until the reset after the
        // request.
        val paging = updatePagingState(MODULE_ASSETS) {
            value = value.copy(page = 1, hasMore = true, isLoadMore = false, isRefreshing = true)
        }
        getMyAssets(paging.value.page, paging.value.pageSize).also {
            val data = it.data
            if (it.isSuccess && data != null) {
                // Replaces the list outright, unlike initData and load more, which merge by id; on
                // failure the old list stays.
                _myAssetsStateFlow.value = data.list
            } else {
                onError(it.code, it.msg)
            }
        }
        // The refresh is over, so the load-more footer may page again.
        updatePagingState(MODULE_ASSETS) { value = value.copy(isRefreshing = false) }
    }

    /**
     * 刷新FavoriteList
     */
    suspend fun refreshFavorite() {
        val paging = updatePagingState(MODULE_FAVORITE) {
            value = value.copy(page = 1, hasMore = true, isLoadMore = false, isRefreshing = true)
        }
        getFavorites(paging.value.page, paging.value.pageSize).also {
            val data = it.data
            if (it.isSuccess && data != null) {
                _myFavoriteStateFlow.value = data.list
            } else {
                onError(it.code, it.msg)
            }
        }
        // The refresh is over, so the load-more footer may page again.
        updatePagingState(MODULE_FAVORITE) { value = value.copy(isRefreshing = false) }
    }

    /**
     * 加载更多Asset列表
     */
    fun loadMoreAssets() {
        viewModelScope.launch {
            // The check and the isLoadMore set on the next step both run before the first
            // suspension, so no other launch on the main dispatcher can slip in between them.
            if (getPagingState(MODULE_ASSETS).value.isLoadMore || getPagingState(MODULE_ASSETS).value.isRefreshing) {
                return@launch
            }
            val state = updatePagingState(MODULE_ASSETS) { value = value.copy(isLoadMore = true) }
            // Requests page + 1 while the stored page still names the last loaded page. The page
            // only advances on success, so after a failure the next attempt asks for the same page
            // again.
            getMyAssets(state.value.page + 1, state.value.pageSize).also {
                val data = it.data
                if (it.isSuccess && data != null) {
                    // A full page means more may follow. With a page size of 8, receiving 8 items
                    // keeps hasMore true, while receiving 5 sets it false.
                    updatePagingState(MODULE_ASSETS) {
                        value = value.copy(
                            page = value.page + 1,
                            hasMore = data.list.size >= state.value.pageSize,
                            isLoadMore = false
                        )
                    }
                    _myAssetsStateFlow.update { old ->
                        old.orEmpty().associateBy { data -> data.id }.toMutableMap().apply {
                            data.list.forEach { put(it.id, it) }
                        }.values.toList()
                    }
                } else {
                    // Clearing isLoadMore on failure keeps the guard from blocking every later
                    // load-more attempt.
                    updatePagingState(MODULE_ASSETS) { value = value.copy(isLoadMore = false) }
                    onError(it.code, it.msg)
                }

            }
        }
    }

    /**
     * 加载更多Favorite列表
     */
    fun loadMoreFavorite() {
        viewModelScope.launch {
            // Skips while a load-more or a refresh is in progress for the favorite tag.
            if (getPagingState(MODULE_FAVORITE).value.isLoadMore || getPagingState(MODULE_FAVORITE).value.isRefreshing) return@launch
            // Marks the favorite load as in progress before the request, just as the assets path
            // does.
            val state = updatePagingState(MODULE_FAVORITE) { value = value.copy(isLoadMore = true) }
            getFavorites(state.value.page + 1, state.value.pageSize).also {
                val data = it.data
                if (it.isSuccess && data != null) {
                    // Advances the page and computes hasMore the same way as the assets path: a
                    // full page keeps it true.
                    updatePagingState(MODULE_FAVORITE) {
                        value = value.copy(
                            page = value.page + 1,
                            hasMore = data.list.size >= state.value.pageSize,
                            isLoadMore = false
                        )
                    }.apply {
                        // Logs the whole favorite MutableState after the update has been applied.
                        AppLogger.e(msg = "pagestate success:${getPagingState(MODULE_FAVORITE)}")
                    }
                    // Adds the fetched page by id, so duplicates from an overlapping page replace
                    // existing entries instead of repeating them.
                    _myFavoriteStateFlow.update { old ->
                        old.associateBy { data -> data.id }.toMutableMap().apply {
                            data.list.forEach { put(it.id, it) }
                        }.values.toList()
                    }
                } else {
                    updatePagingState(MODULE_FAVORITE) { value = value.copy(isLoadMore = false) }
                    onError(it.code, it.msg)
                }
            }
        }
    }

    /**
     * Failures are only logged with their code and message; nothing else in this class shows them
     * to the user.
     */
    private fun onError(code: Int, msg: String?) {
        AppLogger.d(msg = "code:$code,msg:$msg")
    }
}
