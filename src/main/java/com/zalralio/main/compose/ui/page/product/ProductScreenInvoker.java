/*
 * A zero-argument callback that hands one Android Context to one of four ProductScreenKt helpers,
 * chosen by the fixed which code, and returns that helper's result unchanged. Each instance is
 * tied to a single helper for its whole life.
 */
package com.zalralio.main.compose.ui.page.product;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ProductScreenInvoker implements Function0 {
    public final int which;
    public final Context context;

    public ProductScreenInvoker(Context context, int i) {
        this.which = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ProductScreenKt.contextAction(this.context);
            case 1:
                return ProductScreenKt.contextCallback(this.context);
            case 2:
                return ProductScreenKt.contextHandler(this.context);
            // Any which outside 0 to 2 reaches contextListener, including negative or larger
            // values.
            default:
                return ProductScreenKt.contextListener(this.context);
        }
    }
}
