/*
 * Wires the Mine tab's callbacks to navigation, pushing the user-info, login, sign-up or product
 * route, or whatever route the screen hands back through onNavigate.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.main.mine.MineRoute
import com.zalralio.main.config.ReportEventUtils

/**
 * 导航图：主页 - 我的
 */
internal class MainNavigationMineContent(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Only the product callback reports an analytics event, tagged with source Mine and sent
        // before the navigate call; every other callback only navigates.
        MineRoute(
            onEnterUserInfo = { navController.navigate(MainRoute.UserInfo) },
            onLogin = { navController.navigate(MainRoute.Login) },
            onSignUp = { navController.navigate(MainRoute.SignUp) },
            onEnterProduct = {
                ReportEventUtils.onEvent("Purchase page", mapOf("source" to "Mine"))
                navController.navigate(MainRoute.Product)
            },
            onNavigate = {
                navController.navigate(it)
            }
        )
    }
}
