/*
 * Shows the AI image result page and maps its callbacks to navigation. Confirming goes to the
 * create-role route for the chosen sex and then puts the image into the saved state of whichever
 * entry is current, under a fixed key. The pay callback opens the product route, and the view
 * model gets this entry's saved state handle through a factory.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPage
import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultViewModel
import com.zalralio.main.ext.viewModelFactory

internal class AIImageResultDestination(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AIImageResultPage(
            onBack = navController::navigateUp,
            onConfirm = { aiRoleSex, image->
                navController.navigate(MainRoute.CreateAIRole(aiRoleSex = aiRoleSex)){
                    launchSingleTop = true
                    // When a matching create-role entry is on the stack, entries above it are
                    // popped but it is kept, so it becomes current and receives the image written
                    // just after this call.
                    popUpTo(MainRoute.CreateAIRole(aiRoleSex = aiRoleSex)) {
                        inclusive = false
                    }
                }
                navController.currentBackStackEntry?.savedStateHandle?.set("AI_IMAGE_RESULT_KEY", image)
            },
            onGotoPay = {
                navController.navigate(MainRoute.Product)
            },
            viewModel = viewModel(factory = viewModelFactory { createAIImageResultViewModel(backStackEntry) })
        )
    }

    companion object{
        fun createAIImageResultViewModel(backStackEntry: NavBackStackEntry): ViewModel {
            return AIImageResultViewModel(backStackEntry.savedStateHandle)
        }
    }
}
