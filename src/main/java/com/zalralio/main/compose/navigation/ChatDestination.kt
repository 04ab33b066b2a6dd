/*
 * Shows the chat screen, which reads no route arguments. Its back action navigates up one level,
 * and any route the page asks for is pushed onto the same NavHostController.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.chat.ChatPage

class ChatDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        ChatPage(
            onBack = { navController.navigateUp() },
            onNavigate = { route ->
                navController.navigate(route)
            }
        )
    }
}
