/*
 * Binds the role view model and a Function0 into a no-argument action. It calls onBackRequested
 * for variant 0, or confirmExitWithoutSaving for any other value, and returns that helper's
 * result.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class CreateRoleViewModelAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 action;
    public final CreateAIRoleViewModel viewModel;

    /**
     * The variant is the last argument, and both helpers take the view model before the action.
     */
    public CreateRoleViewModelAction(CreateAIRoleViewModel createAIRoleViewModel, Function0 function0, int i) {
        this.variant = i;
        this.viewModel = createAIRoleViewModel;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CreateAIRolePageKt.onBackRequested(this.viewModel, this.action);
            default:
                return CreateAIRolePageKt.confirmExitWithoutSaving(this.viewModel, this.action);
        }
    }
}
