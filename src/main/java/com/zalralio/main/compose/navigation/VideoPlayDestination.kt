/*
 * Shows the video playback page with the typed VideoPlay route decoded from the back stack entry's
 * arguments, and navigates up when the page asks to go back.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.main.video.VideoPlayPage

internal class VideoPlayDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        VideoPlayPage(
            route = backStackEntry.toRoute<MainRoute.VideoPlay>(),
            onBack = {
                navController.navigateUp()
            }
        )
    }

}
