/*
 * Holds the home screen's state and actions. The search text and search results are Compose state
 * that only this class can change. The banner list is fixed. Two role lists come from HomeRepo
 * flows turned into StateFlows that start empty. requestHomeData asks the repo to load in
 * viewModelScope, starting a chat goes through ChatsRepo, and the loading flag comes from the
 * delegated ILoadingState.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zalralio.kidsguard.net.success
import com.zalralio.main.R
import com.zalralio.main.bean.SearchResultBean
import com.zalralio.main.bean.emptySearchResultBean
import com.zalralio.main.compose.ui.components.DTBannerItem
import com.zalralio.main.compose.ui.page.main.chats.ChatsRepo
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.ext.stateInViewModelDefault
import com.zalralio.main.utils.getString

import kotlinx.coroutines.launch

/**
 * showLoading is supplied by the object from loadingState() through delegation, not written in
 * this class.
 */
class HomeViewModel : ViewModel(), ILoadingState by loadingState() {
    internal val homeRepo = HomeRepo()
    private val chatsRepo = ChatsRepo()

    var searchText by mutableStateOf("")
        private set

    var searchResult by mutableStateOf(listOf<SearchResultBean>())
        private set

    /**
     * Built once when the ViewModel is created; each call to getBanner makes a new list.
     */
    val bannerData = getBanner()

    /**
     * Both lists hold an empty list until the repository flow gives a value.
     */
    val dailyFeaturedFlow = stateInViewModelDefault(homeRepo.getDailyAiRolesFlow(), listOf())
    val createdFromUsersFlow = stateInViewModelDefault(homeRepo.getUserCreatedAiRolesFlow(), listOf())

    /**
     * Nothing is returned here, and the coroutine is cancelled if the ViewModel is cleared first.
     */
    fun requestHomeData() {
        viewModelScope.launch {
            homeRepo.requestHomeData()
        }
    }

    fun getBanner(): List<DTBannerItem> {
        return listOf(
            DTBannerItem(drawable = R.drawable.banner_chat),
            DTBannerItem(drawable = R.drawable.banner_create_role),
            DTBannerItem(drawable = R.drawable.banner_unlock_vip),
        )
    }

    /**
     * The login and buy callbacks are passed to ChatsRepo unchanged, and whatever it returns is
     * returned here.
     */
    suspend fun startChat(
        id: Long,
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit
    ): Long? {
        return chatsRepo.requestChat(id, context, gotoLogin, gotoBuy)
    }

    suspend fun randomChat(
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit
    ): Pair<Long, Long>? {
        return chatsRepo.randomChat(context, gotoLogin, gotoBuy)
    }

    /**
     * Any shown results are cleared on each keystroke, so results never sit beside text they don't
     * match.
     */
    fun onSearchTextInput(text: String) {
        searchText = text
        closeSearchResultPopup()
    }

    /**
     * Unlike typing, this leaves any current results in place.
     */
    fun clearSearchText() {
        searchText = ""
    }

    /**
     * Only a truly empty query is skipped; a query of spaces is still sent.
     */
    fun onSearch() {
        if (searchText.isEmpty()) return
        viewModelScope.launch {
            showLoading(true)
            // The query is captured before the suspending call so it can be compared afterwards.
            // For example, if the user searches "cat" and types "cats" before the reply comes, the
            // "cat" results are dropped.
            val query = searchText
            homeRepo.searchRole(query)?.success {
                // Results for text that has since changed are dropped
                if (searchText != query) return@success
                // An empty result still shows a single "no result" entry
                searchResult = if (it.isEmpty()) {
                    listOf(emptySearchResultBean(name = getString(R.string.no_result)))
                } else {
                    it
                }
            }
            // This line also runs when the result is null or not a success, so the loading
            // indicator is turned off and searchResult keeps its last value.
            showLoading(false)
        }
    }

    fun closeSearchResultPopup() {
        searchResult = emptyList()
    }
}
