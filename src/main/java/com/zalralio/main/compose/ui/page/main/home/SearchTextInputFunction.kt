/*
 * Forwards each typed search string to the view model's onSearchTextInput.
 */
package com.zalralio.main.compose.ui.page.main.home

internal class SearchTextInputFunction(
    private val receiver: HomeViewModel
): (String) -> Unit {

    override fun invoke(p1: String) {
        receiver.onSearchTextInput(p1)
    }
}
