/*
 * Wraps one view model as a (String) -> Unit callback that sends each new text to
 * onCharacterIntroductionChange.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class CharacterIntroductionChangeAction(private val viewModel: CreateAIRoleViewModel) : (String) -> Unit {
    override fun invoke(p1: String) {
        viewModel.onCharacterIntroductionChange(p1)
    }
}
