/*
 * Shows the user's assets page, sending its generic routes straight to the NavHostController, Back
 * to navigateUp and role taps to the role detail page.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.assets.MineAssetRoute

internal class MineAssetsRouteEntry(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MineAssetRoute(
            navigate = {
                navController.navigate(it)
            },
            onBack = {
                navController.navigateUp()
            },
            onClickRole = {
                navController.navigate(MainRoute.RoleDetail(it)) {
                    // If a role detail page is already on top of the stack, launchSingleTop reuses
                    // it instead of stacking a second copy.
                    launchSingleTop = true
                }
            }
        )
    }

}
