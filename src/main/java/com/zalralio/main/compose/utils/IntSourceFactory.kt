/*
 * Feeds Paging with list pages keyed by page number, starting at 1 when no key is given, and
 * fetches each page through fetchList. load turns a successful API result into a page whose keys
 * step by one and a failed result into an error. getRefreshKey rebuilds a key from the page
 * nearest the anchor position.
 */
package com.zalralio.main.compose.utils

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ellerix.membership.api.bean.Page
import com.mfccgroup.android.httpclient.adapter.API

/**
 * Int 페이지 번호(1부터 시작)를 키로 목록을 불러오는 PagingSource.
 */
class IntSourceFactory<Item : Any>(
    val fetchList: suspend (page: Int) -> API<Page<Item>>
) : PagingSource<Int, Item>() {
    override fun getRefreshKey(state: PagingState<Int, Item>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Item> {
        val key = params.key ?: 1
        val actionResult = fetchList(key)
        if (actionResult.isSuccess()) {
            val prevKey = if (key == 1) null else key.minus(1)
            val list = actionResult.data?.data
            // A null or empty list ends paging. For example, an empty page 3 gives nextKey null
            // and prevKey 2.
            val nextKey = if (list.isNullOrEmpty()) null else key.plus(1)
            return LoadResult.Page(
                data = list ?: emptyList(),
                nextKey = nextKey,
                prevKey = prevKey
            )
        } else {
            // Uses the API's original throwable if there is one, otherwise a RuntimeException
            // carrying msg.
            return LoadResult.Error(
                actionResult.originThrowable ?: RuntimeException(actionResult.msg ?: "")
            )
        }
    }
}
