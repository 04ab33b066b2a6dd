/*
 * A zero-argument callback whose single target field holds a different type depending on which.
 * Codes 0 and 1 treat it as a ProductViewModel, and every other code treats it as a LazyListState.
 * The result of the chosen helper is returned.
 */
package com.zalralio.main.compose.ui.page.product;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ProductViewModelInvoker implements Function0 {
    public final int which;
    /**
     * The caller must pair which with the matching type. For example, which 2 with a
     * ProductViewModel fails at the cast with ClassCastException when invoke runs.
     */
    public final Object target;

    public ProductViewModelInvoker(Object obj, int i) {
        this.which = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ProductScreenKt.viewModelAction((ProductViewModel) this.target);
            case 1:
                return ProductViewModel.viewModelCallback((ProductViewModel) this.target);
            // Default branch, so codes 2 and above, and negative codes, all expect a
            // LazyListState.
            default:
                return ProductScreenKt$ProductScreen$1$1.listStateCallback((LazyListState) this.target);
        }
    }
}
