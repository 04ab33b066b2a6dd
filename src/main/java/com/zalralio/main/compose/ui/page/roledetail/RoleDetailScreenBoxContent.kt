/*
 * Builds the role detail screen as a Box holding a scrolling column with the role's name, images
 * and info, with a top bar and a bottom-aligned chat button drawn over it. Data comes from the
 * State holders passed in, so reading them during composition redraws the screen when they change.
 * User actions go to the given callbacks or to the view model. Image taps, favoriting and chat
 * each check purchase or login first.
 */
package com.zalralio.main.compose.ui.page.roledetail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zalralio.main.Membership
import com.zalralio.main.compose.ui.components.DTVerticalSpacer
import com.zalralio.main.db.result.AIRoleWithTags
import com.zalralio.main.db.table.UserAIRole
import com.zalralio.main.view.RequirePurchaseDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds every callback and state the screen needs, so Content takes no parameters and must be
 * called from a composable.
 */
internal class RoleDetailScreenBoxContent(
    private val onBack: () -> Unit,
    private val onLogin: () -> Unit,
    private val viewModel: DTRoleDetailViewModel,
    private val onReport: (String) -> Unit,
    private val aiRoleWithTagsState: State<AIRoleWithTags?>,

    private val scope: CoroutineScope,
    private val context: Context,
    private val onBuy: () -> Unit,
    private val onChatClick: (Long, Long) -> Unit,
    private val isVipState: State<Boolean>,
    private val userAIRoleState: State<UserAIRole?>
) {
    @Composable
    fun Content() {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFF0D1116))
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 66.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null value means the role has not loaded; role is then null too and is passed
                // on as null.
                val aiRoleWithTags = aiRoleWithTagsState.value
                val role = aiRoleWithTags?.aiRole
                val isVip = isVipState.value

                val currentImage = viewModel.currentImage
                // The remember keys keep the same lambda across recompositions until context,
                // onBuy or viewModel changes; a locked image opens the purchase dialog instead of
                // being selected.
                val onImageSelect = remember(context, onBuy, viewModel) {
                    { index: Int, locked: Boolean ->
                        if (locked) {
                            RequirePurchaseDialog(context, 0, onBuy).show()
                        } else {
                            viewModel.onImageSelected(index)
                        }
                    }
                }
                NameAndImages(role, isVip, currentImage, onImageSelect)
                DTVerticalSpacer(10.dp)

                RoleInfo(aiRoleWithTagsState.value)
            }
            // Drawn after the Column, so it paints on top of the content; a missing user role
            // counts as not favorite.
            DetailsTopBar(
                onBack,
                userAIRoleState.value?.isFavorite == true,
                remember(onLogin, viewModel) {
                    {
                        // Guests are sent to login rather than toggling the favorite.
                        if (!Membership.isLogin) {
                            onLogin()
                        } else {
                            viewModel.favorite()
                        }
                    }
                },
                remember(onReport, aiRoleWithTagsState) {
                    {
                        // The state is read when the button is clicked, so the report uses the
                        // name current at that moment, or an empty string if no role has loaded.
                        val roleName =
                            aiRoleWithTagsState.value?.aiRole?.name
                                ?: ""
                        onReport(roleName)
                    }
                }
            )
            ChatButton(
                Modifier.align(Alignment.BottomCenter),
                remember(scope, onLogin, viewModel, context, onBuy, onChatClick) {
                    {
                        // The chat action runs in a coroutine launched in the given scope, so it
                        // can suspend without blocking the click handler.
                        scope.launch { RoleDetailChatClick(onLogin, viewModel, context, onBuy, onChatClick)(this) }
                    }
                }
            )
        }
    }
}
