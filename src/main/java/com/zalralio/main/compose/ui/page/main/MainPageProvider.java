/*
 * Stores one untyped target and, on invoke, casts it to the type its variant expects before
 * handing it to a MainPageKt helper.
 */
package com.zalralio.main.compose.ui.page.main;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MainPageProvider implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object target;

    public MainPageProvider(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MainPageKt.countNavigationItems((List) this.target);
            // The cast is checked only at invoke, so a target that is not a MutableState, given
            // any non-zero variant, fails with ClassCastException only when called.
            default:
                return MainPageKt.dismissCreateRoleSheet((MutableState) this.target);
        }
    }
}
