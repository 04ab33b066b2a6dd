/*
 * Turns one AIImageResultViewModel into a no-argument action. Each call runs whichever of six
 * AIImageResultPageKt helpers the variant picks and returns that helper's result.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class AIImageResultSupplier implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final AIImageResultViewModel viewModel;

    /**
     * Several instances built on the same view model with different variants give the page
     * distinct actions that all work on one shared view model.
     */
    public AIImageResultSupplier(AIImageResultViewModel aIImageResultViewModel, int i) {
        this.variant = i;
        this.viewModel = aIImageResultViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIImageResultPageKt.hideReminderDialog(this.viewModel);
            case 1:
                return AIImageResultPageKt.hideEditPromptDialog(this.viewModel);
            case 2:
                return AIImageResultPageKt.hideCoinNotEnoughDialog(this.viewModel);
            case 3:
                return AIImageResultPageKt.showEditPromptDialog(this.viewModel);
            case 4:
                return AIImageResultPageKt.showReminderDialog(this.viewModel);
            // Only values 0 to 4 reach the dialog helpers; 5 and every other value, negatives
            // included, call refreshCredits.
            default:
                return AIImageResultPageKt.refreshCredits(this.viewModel);
        }
    }
}
