/*
 * Shows the user info screen without reading route arguments. Back pops the top entry. Both
 * navigation callbacks push a MainRoute.ChangeAccountInfo entry carrying the type the screen
 * supplies, which ChangeUserInfoDestination later reads back as its tag.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.mine.UserInfoRoute

class UserInfoDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        UserInfoRoute(
            onBackPressed = navController::popBackStack,
            navigate = { type ->
                navController.navigate(MainRoute.ChangeAccountInfo(type))
            },
            navigateFormInfo = { type ->
                navController.navigate(MainRoute.ChangeAccountInfo(type))
            },
        )
    }
}
