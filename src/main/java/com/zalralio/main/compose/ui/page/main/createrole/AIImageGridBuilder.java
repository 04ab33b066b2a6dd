/*
 * Captures the image-generation view model, the BoxWithConstraintsScope and the purchase dialog.
 * It passes them, together with the LazyGridScope it is invoked with, to gridContent and returns
 * that call's result.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;

import com.zalralio.main.view.RequirePurchaseDialog;

import kotlin.jvm.functions.Function1;

public final class AIImageGridBuilder implements Function1 {
    public final AIGenerationImageViewModel viewModel;
    public final BoxWithConstraintsScope boxScope;
    public final RequirePurchaseDialog purchaseDialog;

    /**
     * The constructor takes the box scope first, but gridContent receives the view model first, so
     * the fields, not the argument order, fix the call.
     */
    public AIImageGridBuilder(BoxWithConstraintsScope boxWithConstraintsScope, AIGenerationImageViewModel aIGenerationImageViewModel, RequirePurchaseDialog requirePurchaseDialog) {
        this.viewModel = aIGenerationImageViewModel;
        this.boxScope = boxWithConstraintsScope;
        this.purchaseDialog = requirePurchaseDialog;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AIGenerationImagePageKt$AIGenerationImagePage$1$2$1.gridContent(this.viewModel, this.boxScope, this.purchaseDialog, (LazyGridScope) obj);
    }
}
