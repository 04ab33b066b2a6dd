/*
 * A zero-argument callback that passes a wrapped Function0 to one of five static helpers chosen by
 * which and returns the helper's result. Codes 0 to 3 go to ProductScreenKt, and every other code
 * goes to PurchaseSuccessKt.
 */
package com.zalralio.main.compose.ui.page.product;

import kotlin.jvm.functions.Function0;

public final class ProductScreenNestedInvoker implements Function0 {
    public final int which;
    public final Function0 function;

    public ProductScreenNestedInvoker(Function0 function0, int i) {
        this.which = i;
        this.function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return ProductScreenKt.wrapAction(this.function);
            case 1:
                return ProductScreenKt.wrapCallback(this.function);
            case 2:
                return ProductScreenKt.wrapHandler(this.function);
            case 3:
                return ProductScreenKt.wrapListener(this.function);
            // This is the only branch that leaves ProductScreenKt. It catches 4 and any other
            // unmatched code.
            default:
                return PurchaseSuccessKt.invokeCallback(this.function);
        }
    }
}
