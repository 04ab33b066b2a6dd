/*
 * Shows the create-account screen from the typed MainRoute.CreateAccount arguments. Both binding
 * callbacks push a MainRoute.BindEmail entry, back pops one entry, and success unwinds the stack
 * to the main screen.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.main.mine.CreateAccountRoute

class CreateAccountDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val bean = backStackEntry.toRoute<MainRoute.CreateAccount>()
        // onBindEmail sends the data decoded from this entry, while onBindAnotherAccount sends the
        // data the screen passes in.
        CreateAccountRoute(
            info = bean.data,
            onBindAnotherAccount = { data ->
                navController.navigate(
                    MainRoute.BindEmail(data)
                )
            },
            onBindEmail = { data ->
                navController.navigate(MainRoute.BindEmail(bean.data))
            },
            onCreateAccountSuccess = navController::popBackStack0,
            onBack = navController::popBackStack
        )
    }

}

// Pops back to the main screen, keeping it on the stack.
private fun NavHostController.popBackStack0() {
    // With saveState = false, the state of the popped screens is discarded rather than kept for a
    // later restore.
    popBackStack(MainRoute.Main::class, inclusive = false,saveState = false)
}
