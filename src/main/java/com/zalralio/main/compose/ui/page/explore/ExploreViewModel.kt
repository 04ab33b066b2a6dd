/*
 * Keeps a tag-filtered, paged list of roles for one module. Each tag has its own role flow and
 * paging state. refreshTags fetches the tags, puts an "all" tag first and refreshes the selected
 * one. refresh restarts a tag at page 1, while loadMoreRoles moves it to the next page. Both paths
 * end in loadRoles, which replaces or appends the tag's roles and decides whether more pages
 * remain.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalralio.main.R
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleRepo
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.AIRoleTag
import com.zalralio.main.utils.getString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ExploreViewModel(
    private val module: ExploreModule,
    private val exploreRepo: ExploreRepo = ExploreRepo(),
    private val createAIRoleRepo: CreateAIRoleRepo = CreateAIRoleRepo(),
) : ViewModel(), ILoadingState by loadingState() {

    private val _roleTagsFlow =
        MutableStateFlow<List<AIRoleTag>>(listOf())
    val roleTagsFlow = _roleTagsFlow.asStateFlow()

    /**
     * Paging state is created on a tag's first access. Tags that compare equal share the same
     * state.
     */
    private val pagingStateMap = LinkedHashMap<AIRoleTag, PagingState>()
    private fun getTagPagingState(tag: AIRoleTag) =
        pagingStateMap.getOrPut(tag) { PagingState() }

    /**
     * A tag's flow is created on first request and the same instance is returned afterwards, so
     * the UI can collect it before any load.
     */
    private val rolesMap = mutableMapOf<AIRoleTag, MutableStateFlow<List<AIRoleWithTags>>>()
    fun getTagRolesFlow(tag: AIRoleTag) =
        rolesMap.getOrPut(tag) { MutableStateFlow(listOf()) }

    fun loadMoreRoles(tag: AIRoleTag) {
        viewModelScope.launch {
            val state = getTagPagingState(tag)
            if (state.refreshing || state.loadingMore) {
                //刷新时，不加载更多
                return@launch
            }
            state.loadingMore = true
            // The page is advanced before the request. loadRoles steps it back if the request
            // returns null.
            state.page += 1
            loadRoles(tag)
            state.loadingMore = false
        }
    }

    private val mutex = Mutex()
    fun refresh(tag: AIRoleTag) {
        viewModelScope.launch {
            // The mutex lets only one refresh run at a time, across all tags, so the loading
            // indicator is turned off only when the current refresh has finished.
            mutex.withLock {
                showLoading(true)
                refreshRoles(tag)
                showLoading(false)
            }
        }
    }

    fun refreshTags(index: Int) {
        viewModelScope.launch {
            // Returns without queuing a retry while any loading is shown.
            if (loading) {
                return@launch
            }
            showLoading(true)
            val list = createAIRoleRepo.loadAllTagsToDb(module.name)
            showLoading(false)
            if (!list.isNullOrEmpty()) {
                //添加"ALL"
                _roleTagsFlow.value = buildList {
                    add(
                        AIRoleTag(
                            0,
                            getString(R.string.explore_page_all_tags),
                            1,
                            "",
                            ""
                        )
                    )
                    addAll(list)
                }

                //加载选中的标签
                val tag = roleTagsFlow.value.getOrNull(index) ?: roleTagsFlow.value.first()
                refresh(tag)
            }
        }
    }

    private suspend fun refreshRoles(tag: AIRoleTag) {
        val state = getTagPagingState(tag)
        if (state.refreshing) {
            return
        }
        state.refreshing = true
        state.page = 1
        state.hasMore = true
        loadRoles(tag)
        state.refreshing = false
    }

    fun canLoadMore(tag: AIRoleTag): Boolean {
        val state = getTagPagingState(tag)
        val flow = getTagRolesFlow(tag)
        // A full page must already be shown. With pageSize 20 and 12 roles this is false even when
        // hasMore is true.
        return !loading && state.hasMore && flow.value.size >= state.pageSize
    }

    private suspend fun loadRoles(tag: AIRoleTag) {
        val state = getTagPagingState(tag)
        val rolesFlow = getTagRolesFlow(tag)

        val page = state.page
        exploreRepo.loadAIRolesForTag(tag.id, module.name, page, state.pageSize)
            ?.let { rolesList ->
                if (page == 1) {
                    //Update data
                    rolesFlow.value = rolesList
                } else {
                    //Merging data
                    rolesFlow.value = rolesFlow.value + rolesList
                }

                //Whether to load more
                state.hasMore = rolesList.size >= state.pageSize
            }
            ?: run {
                // On a null result, the increment is undone only if no other call has moved the
                // page since. For example, a failed load of page 3 returns the page to 2. Page 1
                // is never decremented.
                if (page > 1 && state.page == page) {
                    state.page = page - 1
                }
            }
    }
}
