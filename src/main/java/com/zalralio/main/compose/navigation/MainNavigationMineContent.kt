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
private class MainNavigationMineContent(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The purchase event is reported with source Mine before moving to Product. onRouteClick
        // hands any route from the screen straight to navigate.
        MineRoute(
            onUserInfoClick = { navController.navigate(MainRoute.UserInfo) },
            onLoginClick = { navController.navigate(MainRoute.Login) },
            onSignUpClick = { navController.navigate(MainRoute.SignUp) },
            onPurchaseClick = {
                ReportEventUtils.report("source" to "Mine", "Purchase page")
                navController.navigate(MainRoute.Product)
            },
            onRouteClick = {
                navController.navigate(it)
            }
        )
    }
}
