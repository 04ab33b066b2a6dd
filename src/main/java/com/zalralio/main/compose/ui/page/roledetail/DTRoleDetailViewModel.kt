/*
 * Backs a role detail screen: it reads the role id from the navigation route, exposes the role
 * with its tags and the user's record for that role as view-model-scoped state, and refreshes the
 * details at creation. Loading visibility comes from the delegated ILoadingState.
 */
package com.zalralio.main.compose.ui.page.roledetail

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.zalralio.main.Membership
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.page.main.chats.ChatsRepo
import com.zalralio.main.compose.utils.ILoadingState
import com.zalralio.main.compose.utils.loadingState
import com.zalralio.main.ext.stateInViewModelDefault
import com.zalralio.main.repo.AIRoleRepo
import kotlinx.coroutines.launch

class DTRoleDetailViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel(),
    ILoadingState by loadingState() {
    val route = savedStateHandle.toRoute<MainRoute.RoleDetail>()
    private val aiRoleRepo = AIRoleRepo()
    private val chatsRepo = ChatsRepo()

    val aiRoleWithTagsFlow = stateInViewModelDefault(aiRoleRepo.getAIRoleWithTagsFlow(route.roleId), null)
    val userAIRoleFlow = stateInViewModelDefault(aiRoleRepo.userAiRoleFlow(Membership.userId, route.roleId), null)

    var currentImageIndex by mutableIntStateOf(0)
        private set

    init {
        requestRoleDetails()
    }

    fun favorite() {
        val userId = Membership.userId
        if (userId != null) {
            // Does nothing without a user id or before the user's role record arrives; a null
            // favorite flag is passed as false.
            userAIRoleFlow.value?.let {
                viewModelScope.launch {
                    aiRoleRepo.favorite(userId, it.roleId, it.isFavorite == true)
                }
            }
        }
    }

    /**
     * Null until the role loads, or when the index is out of range, e.g. index 3 with three
     * images.
     */
    val currentImage: String?
        get() = aiRoleWithTagsFlow.value?.aiRole?.images?.getOrNull(currentImageIndex)

    fun onImageSelected(index: Int) {
        currentImageIndex = index
    }

    fun requestRoleDetails() {
        viewModelScope.launch {
            // Loading shows only when no tags are cached yet, so refreshing existing data stays
            // silent; it is hidden once the load returns.
            if (aiRoleWithTagsFlow.value?.tags.isNullOrEmpty()) {
                showLoading(true)
            }
            aiRoleRepo.loadAIRoleDetails(route.roleId)
            showLoading(false)
        }
    }

    suspend fun startChat(
        context: Context,
        gotoLogin: () -> Unit,
        gotoBuy: () -> Unit,
    ): Long? {
        // Loading wraps the repository's chat request, and its Long? result is returned unchanged.
        showLoading(true)
        val result = chatsRepo.requestChat(route.roleId, context = context, gotoLogin = gotoLogin, gotoBuy = gotoBuy)
        showLoading(false)
        return result
    }
}
