/*
 * Wraps one view model as a () -> Unit callback that calls onRemoveImage.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class RemoveImageAction(private val viewModel: CreateAIRoleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRemoveImage()
    }
}
