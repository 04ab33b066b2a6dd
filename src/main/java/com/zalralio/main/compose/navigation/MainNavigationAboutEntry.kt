/*
 * Shows the about page as a navigation destination, giving it a back action that calls navigateUp
 * on the shared controller so the previous destination in the stack reappears.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.about.AboutMePage

class MainNavigationAboutEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBack: () -> Unit = {
            navController.navigateUp()
        }
        AboutMePage(onBack = onBack)
    }
}
