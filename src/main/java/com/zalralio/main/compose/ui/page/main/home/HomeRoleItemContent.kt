/*
 * Draws one role card of the home grid for items[i], using a fixed default image and a
 * light-purple to purple gradient, and makes a click on the card start a chat with that role. The
 * click launches a coroutine on the shared scope and shows loading around the view model's
 * startChat call. It then opens the chat for the role's id and the returned chat id.
 */
package com.zalralio.main.compose.ui.page.main.home

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.theme.LightPurple
import com.zalralio.main.compose.theme.Purple40
import com.zalralio.main.db.table.AIRole
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeRoleItemContent(
    private val items: List<AIRole>,
    private val coroutineScope: CoroutineScope,
    private val homeViewModel: HomeViewModel,
    private val context: Context,
    private val navigate: (MainRoute) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, i: Int) {
        // i must be a valid index into items, or the list lookup throws.
        val role = items[i]
        val paramDrawableDefaultPainter =
            painterResource(R.drawable.ic_chat_home_role_card)
        val paramGradientStartColor = LightPurple
        val paramGradientEndColor = Purple40
        HomeRoleCard(
            role,
            paramDrawableDefaultPainter,
            paramGradientStartColor,
            paramGradientEndColor,
            {
                coroutineScope.launch {
                    homeViewModel.showLoading(true)
                    val chatId = homeViewModel.startChat(
                        role.id,
                        context,
                        {
                            navigate.invoke(MainRoute.Login)
                        },
                        {
                            navigate.invoke(MainRoute.Product)
                        }
                    )
                    homeViewModel.showLoading(false)
                    // A null chat id ends the coroutine without navigating. The Login and Product
                    // lambdas passed above let the view model route there on its own.
                    chatId ?: return@launch
                    navigate.invoke(
                        MainRoute.Chat(
                            role.id,
                            chatId
                        )
                    )
                }
            }
        )
    }
}
