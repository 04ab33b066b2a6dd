/*
 * Wraps one view model as a (String) -> Unit callback that forwards text to onNameChange.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class NameChangeAction(private val viewModel: CreateAIRoleViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onNameChange(p1)
    }
}
