/*
 * Shows the password check for an existing account, using the data of a MainRoute.CheckPassword
 * entry. A successful bind pops every destination above MainRoute.Main. The lambda passed as the
 * screen's back action pops just this entry. Choosing to bind an email pushes a new BindEmail
 * route on top, so the stack can grow as BindEmail, CheckPassword, BindEmail.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.ui.page.main.mine.CheckExistAccountPwdRoute

class MainNavigationCheckPasswordEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val route = entry.toRoute<MainRoute.CheckPassword>()
        val data = route.data
        // Leaving this screen returns straight to the main screen
        val onBack: () -> Unit = {
            navController.popBackStack(
                route = MainRoute.Main::class,
                inclusive = false,
                saveState = false
            )
        }
        val onBindEmail: (BindAccountBean) -> Unit = { d ->
            navController.navigate(MainRoute.BindEmail(d))
        }
        val onPopToMain: () -> Unit = {
            navController.popBackStack()
        }
        CheckExistAccountPwdRoute(
            info = data,
            onBindSuccess = onBack,
            onBindEmail = onBindEmail,
            onBack = onPopToMain
        )
    }
}
