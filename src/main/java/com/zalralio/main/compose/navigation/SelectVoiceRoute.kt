/*
 * Shows the voice picker and returns the chosen voice to the screen below it on the back stack.
 */
package com.zalralio.main.compose.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePage
import com.zalralio.main.compose.ui.page.main.createrole.SelectVoiceViewModel
import com.zalralio.main.ext.viewModelFactory

internal class SelectVoiceRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The view model is built from this entry's SavedStateHandle, so it reads arguments passed
        // to this destination.
        val viewModel: SelectVoiceViewModel =
            viewModel(factory = viewModelFactory { SelectVoiceViewModel(entry.savedStateHandle) })
        // On confirm, the voice is stored under SELECT_VOICE_KEY before navigateUp, so the caller
        // can read it once it is back on top; if there is no previous entry, the safe calls skip
        // the write and only navigateUp runs.
        SelectVoicePage(
            onBack = {
                navController.navigateUp()
            },
            onConfirm = { voice ->
                // Hand the chosen voice back to the previous screen
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "SELECT_VOICE_KEY",
                    voice
                )
                navController.navigateUp()
            },
            viewModel = viewModel
        )
    }

}
