package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class AIImageResultAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 onConfirm;
    public final AIImageResultViewModel viewModel;

    /**
     * The variant comes first here. Each variant closes its dialog, then runs onConfirm: 0 the
     * reminder, 1 the coins-not-enough dialog, and any value from 2 up the fail dialog.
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
                this.viewModel.showReminderDialog(false);
                return this.onConfirm.invoke();
            case 1:
                this.viewModel.showCoinNotEnoughDialog(false);
                return this.onConfirm.invoke();
            default:
                this.viewModel.showFailDialog(false);
                return this.onConfirm.invoke();
        }
    }
}
