/*
 * Shows the bind-another-email screen. It feeds BindAnotherEmailRoute the data decoded from the
 * typed MainRoute.BindAnotherEmail route and maps the screen's callbacks onto the shared
 * NavHostController.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.main.mine.BindAnotherEmailRoute

class BindAnotherEmailDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val route = backStackEntry.toRoute<MainRoute.BindAnotherEmail>()
        // Binding pushes another BindAnotherEmail entry with the new data above this one, so a
        // later pop returns here.
        BindAnotherEmailRoute(
            info = route.data,
            onBindEmail = { data -> navController.navigate(MainRoute.BindAnotherEmail(data)) },
            onBack = { navController.popBackStack() }
        )
    }
}
