/*
 * Pairs a RequirePurchaseDialog with the image-generation view model. On invoke, it passes both to
 * either the inspiration or the optimize click handler and returns that handler's result.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import com.zalralio.main.view.RequirePurchaseDialog;

import kotlin.jvm.functions.Function0;

public final class AIImagePurchaseAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final RequirePurchaseDialog purchaseDialog;
    public final AIGenerationImageViewModel viewModel;

    /**
     * Variant 0 selects the inspiration handler, and every other value, negatives included,
     * selects the optimize handler.
     */
    public AIImagePurchaseAction(RequirePurchaseDialog requirePurchaseDialog, AIGenerationImageViewModel aIGenerationImageViewModel, int i) {
        this.variant = i;
        this.purchaseDialog = requirePurchaseDialog;
        this.viewModel = aIGenerationImageViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches pass the dialog before the view model, matching the handlers'
                // parameter order.
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1$1$1$2.handleInspirationClick(this.purchaseDialog, this.viewModel);
            default:
                return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1$1$1$2.handleOptimizeClick(this.purchaseDialog, this.viewModel);
        }
    }
}
