/*
 * Shows the image zoom page with the typed ZoomImage route decoded from the back stack entry's
 * arguments, and navigates up when the page calls its back action.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.main.zoom.ZoomImagePage

internal class ZoomImageDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ZoomImagePage(
            navigateBackAction = {
                navController.navigateUp()
            },
            route = backStackEntry.toRoute<MainRoute.ZoomImage>()
        )
    }
}
