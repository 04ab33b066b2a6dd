/*
 * Builds an IntSourceFactory but exposes it only through the PagingSource type.
 */
package com.zalralio.main.compose.utils

import androidx.paging.PagingSource
import com.ellerix.membership.api.bean.Page
import com.mfccgroup.android.httpclient.adapter.API

fun <Item : Any> createIntSourceFactory(
    fetchList: suspend (page: Int) -> API<Page<Item>>
): PagingSource<Int, Item> = IntSourceFactory(fetchList)
