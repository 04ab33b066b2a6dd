/*
 * Shows the report screen, which needs no route arguments. Its only callback, back, navigates up
 * one level through the shared NavHostController rather than popping to a named route.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.report.ReportPage

class ReportDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ReportPage(
            onBack = { navController.navigateUp() }
        )
    }
}
