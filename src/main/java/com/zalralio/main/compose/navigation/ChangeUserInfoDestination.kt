/*
 * Shows the change-user-info screen. It decodes the MainRoute.ChangeAccountInfo arguments from the
 * back stack entry and hands their type to ChangeUserInfoRoute as its tag.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.main.mine.ChangeUserInfoRoute

class ChangeUserInfoDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val route = backStackEntry.toRoute<MainRoute.ChangeAccountInfo>()
        // Back pops only the top entry, which returns to whichever screen pushed this one.
        ChangeUserInfoRoute(
            tag = route.type,
            onBack = navController::popBackStack,
        )
    }
}
