/*
 * Renders the product screen as one navigation destination and maps its callbacks to navigation.
 * Back goes up, login pushes Login, and a Google purchase success pushes GooglePaySuccess. Because
 * that route carries the purchase result as a String, the ConfirmResultBean is first serialized to
 * JSON with the shared Moshi instance.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.kidsguard.net.util.sMoshi
import com.zalralio.main.compose.ui.page.product.ProductRoute
import com.ellerix.membership.api.bean.ConfirmResultBean

internal class MainNavigationAnimContent9(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ProductRoute(
            onBack = { navigateUp(navController) },
            onGooglePurchaseSuccess = { email, bean -> navigateToGooglePaySuccess(navController, email, bean) },
            onLogin = { navigateToLogin(navController) }
        )
    }

    companion object {
        private fun navigateToLogin(navController: NavHostController) {
            navController.navigate(MainRoute.Login)
        }

        private fun navigateToGooglePaySuccess(
            navController: NavHostController,
            email: String,
            bean: ConfirmResultBean?
        ) {
            // The destination receives beanStr as plain text, so it must decode it with an adapter
            // for this same class.
            val adapter = sMoshi.adapter(ConfirmResultBean::class.java)
            // If toJson returns null, the elvis substitutes an empty string so that the route
            // argument is never null.
            val beanStr = adapter.toJson(bean) ?: ""
            navController.navigate(MainRoute.GooglePaySuccess(email, beanStr))
        }

        private fun navigateUp(navController: NavHostController) {
            navController.navigateUp()
        }
    }
}
