/*
 * Shows the language page as a navigation destination, passing a back action that calls navigateUp
 * on the controller given at construction, so the previous destination reappears when the page
 * finishes.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.language.LanguagePage

class MainNavigationLanguageEntry(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBack: () -> Unit = {
            navController.navigateUp()
        }
        LanguagePage(onBack = onBack)
    }
}
