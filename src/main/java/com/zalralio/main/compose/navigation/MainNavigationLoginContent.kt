/*
 * Hosts the login screen as a navigation destination, turning each of its callbacks into a move on
 * the shared NavHostController. Back, the screen's own back action and a successful login all pop
 * the stack down to the main route and keep that route. The other callbacks push the bind-email
 * route with its account, or the sign-up or forgot-password route.
 */
package com.zalralio.main.compose.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.main.mine.LoginRoute

internal class MainNavigationLoginContent(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Overrides system back so it does the same pop as onBack, not a single step back.
        BackHandler {
            navController.popBackStack(MainRoute.Main::class, false)
        }
        LoginRoute(
            onBindEmail = { account ->
                navController.navigate(MainRoute.BindEmail(account))
            },
            onBack = {
                navController.popBackStack(MainRoute.Main::class, false)
            },
            onSignUp = {
                navController.navigate(MainRoute.SignUp)
            },
            onLoginSuccess = {
                navController.popBackStack(MainRoute.Main::class, false)
            },
            onForgetPwd = {
                navController.navigate(MainRoute.ForgetPassword)
            }
        )
    }
}
