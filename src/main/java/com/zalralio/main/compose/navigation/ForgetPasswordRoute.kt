/*
 * Shows the forgot-password page, whose only wiring is a Back action that navigates up.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.main.mine.ForgetPasswordPage

internal class ForgetPasswordRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // navigateUp pops this destination and returns to the screen that opened it.
        ForgetPasswordPage(
            onBack = {
                navController.navigateUp()
            }
        )
    }

}
