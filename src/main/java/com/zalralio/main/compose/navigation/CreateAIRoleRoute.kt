/*
 * Shows the AI-role creation screen for one back-stack entry and connects its back, completion and
 * generic navigation callbacks to the shared NavHostController.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRolePage
import com.zalralio.main.compose.ui.page.main.createrole.CreateAIRoleViewModel
import com.zalralio.main.ext.viewModelFactory

internal class CreateAIRoleRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The factory hands the entry's SavedStateHandle to the view model, so it sees this
        // destination's arguments and saved state, and viewModel() keeps one instance for the
        // entry across recompositions.
        val viewModel: CreateAIRoleViewModel =
            viewModel(factory = viewModelFactory { CreateAIRoleViewModel(entry.savedStateHandle) })
        CreateAIRolePage(
            onBack = {
                navController.navigateUp()
            },
            onCreateComplete = { roleId ->
                // Replace the creation screen with the new role's detail page
                navController.navigate(MainRoute.RoleDetail(roleId)) {
                    // Popping inclusively to the CreateAIRole destination removes the form from
                    // the stack, so Back on the detail page skips it.
                    popUpTo(MainRoute.CreateAIRole::class) {
                        inclusive = true
                    }
                }
            },
            navigate = { navController.navigate(it) },
            viewModel = viewModel
        )
    }

}
