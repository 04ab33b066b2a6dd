/*
 * Renders the sign-up screen as one navigation destination and connects its callbacks to the
 * shared NavHostController. A successful sign-up, the screen's back callback and the system back
 * press all pop the stack down to Main while keeping Main. Login instead pushes a new route.
 */
package com.zalralio.main.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.mine.SignUpRoute

internal class MainNavigationAnimContent8(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // While this content is composed, the system back press is intercepted so that back
        // returns straight to Main rather than dropping a single entry.
        BackHandler {
            handleBackToMain(navController)
        }
        SignUpRoute(
            onSignUpSuccess = { popToMainAfterSignUp(navController) },
            onLogin = { navigateToLogin(navController) },
            onBack = { popToMainOnConfirm(navController) }
        )
    }

    companion object {
        private fun navigateToLogin(navController: NavHostController) {
            // Pushes Login on top, which leaves sign-up beneath it on the stack.
            navController.navigate(MainRoute.Login)
        }

        private fun popToMainAfterSignUp(navController: NavHostController) {
            // inclusive = false keeps Main on the stack, and saveState = false means the popped
            // entries' state is not kept for later restoring.
            navController.popBackStack(MainRoute.Main::class, inclusive = false, saveState = false)
        }

        private fun popToMainOnConfirm(navController: NavHostController) {
            navController.popBackStack(MainRoute.Main::class, inclusive = false, saveState = false)
        }

        private fun handleBackToMain(navController: NavHostController) {
            navController.popBackStack(MainRoute.Main::class, inclusive = false, saveState = false)
        }
    }
}
