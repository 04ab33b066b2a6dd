/*
 * Wraps one view model as a (String) -> Unit callback that forwards text to
 * onOpeningRemarksChange.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class OpeningRemarksChangeAction(private val viewModel: CreateAIRoleViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onOpeningRemarksChange(p1)
    }
}
