package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class AIImageResultAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 onConfirm;
    public final AIImageResultViewModel viewModel;

    /**
     * The variant comes first here. onConfirm is passed with the view model to the matching
     * confirm helper, and any value from 2 up calls confirmFailDialog.
     */
    public AIImageResultAction(int i, AIImageResultViewModel aIImageResultViewModel, Function0 function0) {
        this.variant = i;
        this.viewModel = aIImageResultViewModel;
        this.onConfirm = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIImageResultPageKt.confirmReminderDialog(this.viewModel, this.onConfirm);
            case 1:
                return AIImageResultPageKt.confirmCoinNotEnoughDialog(this.viewModel, this.onConfirm);
            default:
                return AIImageResultPageKt.confirmFailDialog(this.viewModel, this.onConfirm);
        }
    }
}
