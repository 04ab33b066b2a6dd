/*
 * Wraps one view model as a () -> Unit callback that calls onRetryGenDesc.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class RetryGenDescAction(private val viewModel: CreateAIRoleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onRetryGenDesc()
    }
}
