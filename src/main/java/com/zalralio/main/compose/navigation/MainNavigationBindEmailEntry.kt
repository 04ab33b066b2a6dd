/*
 * Shows the bind-email screen for a MainRoute.BindEmail destination by handing the account data
 * decoded from the back stack entry to BindEmailRoute along with four callbacks. Back pops only
 * this entry. Each of the other three pushes a new route that carries the BindAccountBean the
 * screen passes back, so this screen stays beneath the new one.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.bean.BindAccountBean
import com.zalralio.main.compose.ui.page.main.mine.BindEmailRoute

class MainNavigationBindEmailEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // toRoute rebuilds the typed route from the entry's arguments, so this entry has to belong
        // to a MainRoute.BindEmail destination.
        val route = entry.toRoute<MainRoute.BindEmail>()
        val data = route.data
        val onBack: () -> Unit = {
            navController.popBackStack()
        }
        val onCreateAccount: (BindAccountBean) -> Unit = { d ->
            navController.navigate(MainRoute.CreateAccount(d))
        }
        val onCheckPassword: (BindAccountBean) -> Unit = { d ->
            navController.navigate(MainRoute.CheckPassword(d))
        }
        val onBindAnotherEmail: (BindAccountBean) -> Unit = { d ->
            navController.navigate(MainRoute.BindAnotherEmail(d))
        }
        BindEmailRoute(
            info = data,
            onBack = onBack,
            onNeedCreateAccount = onCreateAccount,
            onCheckPassword = onCheckPassword,
            onBindAnotherAccount = onBindAnotherEmail
        )
    }
}
