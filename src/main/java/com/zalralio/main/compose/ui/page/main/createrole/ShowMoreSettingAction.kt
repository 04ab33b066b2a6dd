/*
 * Wraps one view model as a () -> Unit callback that calls showMoreSetting.
 */
package com.zalralio.main.compose.ui.page.main.createrole

class ShowMoreSettingAction(private val viewModel: CreateAIRoleViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showMoreSetting()
    }
}
