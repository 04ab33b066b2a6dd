/*
 * Shows the purchase success screen for a MainRoute.GooglePaySuccess entry. It reads the email and
 * bean from the decoded route and passes them, with a navigateUp back action, to
 * PurchaseSuccessRoute.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.zalralio.main.compose.ui.page.product.PurchaseSuccessRoute

class MainNavigationPurchaseSuccessEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The route type here must match the one this destination was registered with, since
        // toRoute reads its fields from the entry's arguments.
        val route = entry.toRoute<MainRoute.GooglePaySuccess>()
        val email = route.email
        val bean = route.bean
        val onBack: () -> Unit = {
            navController.navigateUp()
        }
        PurchaseSuccessRoute(email = email, bean = bean, onBack = onBack)
    }
}
