/*
 * Shows the feedback page as a navigation destination. Its only wiring is a back action that calls
 * navigateUp on the shared controller, returning to the previous destination in the stack.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.feedback.FeedbackPage

class MainNavigationFeedbackEntry(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val onBack: () -> Unit = {
            navController.navigateUp()
        }
        FeedbackPage(onBack = onBack)
    }
}
