/*
 * Hosts the role detail screen and maps its callbacks onto the shared NavHostController. Back and
 * chat leave this page, while login, product and report push new routes, with report carrying the
 * role id.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreen

/**
 * 导航图：角色详情页
 */
internal class MainNavigationRoleDetailContent(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // For chat, navigateUp runs first so the detail page leaves the stack before the Chat
        // route is pushed. launchSingleTop then stops a second Chat entry from being added when
        // Chat is already on top. The callback's chatId becomes roleId and initialMessageId
        // becomes sessionId.
        RoleDetailScreen(
            onBack = { navController.navigateUp() },
            onChatClick = { chatId, initialMessageId ->
                navController.navigateUp()
                navController.navigate(
                    route = MainRoute.Chat(
                        roleId = chatId,
                        sessionId = initialMessageId
                    ),
                    builder = {
                        launchSingleTop = true
                    }
                )
            },
            onLogin = { navController.navigate(MainRoute.Login) },
            onBuy = { navController.navigate(MainRoute.Product) },
            onReport = { roleId -> navController.navigate(MainRoute.Report(roleId)) }
        )
    }
}
