/*
 * Hosts the home screen. HomeModulePage collects the view model's daily-featured and user-created
 * flows, requests home data, and wraps everything in a DTPage whose background tap clears focus
 * and the keyboard. The collected State holders, not their values, go with the callbacks to
 * HomeModulePageContent, whose Content() draws the page, so the values are read there. The loading
 * flag lives in HomeViewModel: the page reads it and turns it off on dismiss.
 */
@file:JvmName("HomeModulePageKt")
package com.zalralio.main.compose.ui.page.main.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.zalralio.main.R
import com.zalralio.main.compose.navigation.MainRoute
import com.zalralio.main.compose.ui.components.DTPage

@Composable
fun HomeModulePage(
    navigate: (MainRoute) -> Unit,
    onJumpMine: () -> Unit,
    showCreateRoleBottomSheet: () -> Unit,
    homeViewModel: HomeViewModel = viewModel<HomeViewModel>(),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val dailyFeatured = homeViewModel.dailyFeaturedFlow.collectAsStateWithLifecycle()
    val createdFromUsers = homeViewModel.createdFromUsersFlow.collectAsStateWithLifecycle()
    // Keyed on Unit, so the request runs on first composition only and not on each recomposition.
    LaunchedEffect(Unit) {
        homeViewModel.requestHomeData()
    }

    // A null indication with its own remembered interaction source makes the whole page tappable
    // with no ripple, so tapping outside a text field drops focus.
    DTPage(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { clearFocusAndHideKeyboard(focusManager, keyboardController) }
        ),
        background = R.drawable.home_module_page_bg,
        loading = homeViewModel.loading,
        onDismiss = { hideLoadingIndicator(homeViewModel) }
    ) {
        with(HomeModulePageContent(
            homeViewModel = homeViewModel,
            context = context,
            navigate = navigate,
            onJumpMine = onJumpMine,
            scope = scope,
            showCreateRoleBottomSheet = showCreateRoleBottomSheet,
            dailyFeatured = dailyFeatured,
            createdFromUsers = createdFromUsers,
        )) { Content() }
    }
}

private fun clearFocusAndHideKeyboard(
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
) {
    focusManager.clearFocus()
    keyboardController?.hide()
}

/**
 * Dismissing the loading overlay sets the view model's flag to false rather than hiding anything
 * locally.
 */
private fun hideLoadingIndicator(model: HomeViewModel) {
    model.showLoading(false)
}
