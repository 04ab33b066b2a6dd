/*
 * Shows the AI image generation page and turns its callbacks into navigation: back navigates up,
 * the pay callback opens the product route, and generating pushes a result route carrying the
 * prompt, sex and style values. The page's view model is built by a factory that takes this
 * destination's back stack entry.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImagePage
import com.zalralio.main.compose.ui.page.main.createrole.AIGenerationImageViewModel
import com.zalralio.main.ext.viewModelFactory

internal class AIGenerationImageDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        AIGenerationImagePage(
            onBack = navController::navigateUp,
            onGotoPay = {
                navController.navigate(MainRoute.Product)
            },
            onGenerate = { prompt, aiRoleSex, stylePrompt ->
                navController.navigate(
                    route = MainRoute.AIGenerationImageResult(
                        prompt = prompt,
                        aiRoleSex = aiRoleSex,
                        stylePrompt = stylePrompt
                    )
                ) {
                    // If the result destination is already on top of the stack, it is reused
                    // instead of a second copy being stacked.
                    launchSingleTop = true
                }
            },
            viewModel = viewModel(factory = viewModelFactory { createAIGenerationImageViewModel(backStackEntry) })
        )
    }

    companion object{
        /**
         * Passes the entry's saved state handle, which Navigation seeds with the route's
         * arguments.
         */
        fun createAIGenerationImageViewModel(backStackEntry: NavBackStackEntry): ViewModel {
            return AIGenerationImageViewModel(backStackEntry.savedStateHandle)
        }
    }
}
