/*
 * Wraps one Function1 callback as a no-argument action. Each call hands the stored callback to one
 * of eight navigation helpers, on MainPageKt$MainPage$1 or on MainPageKt, and returns whatever
 * that helper returns.
 */
package com.zalralio.main.compose.ui.page.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MainPageInvoker implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function1 callback;

    public MainPageInvoker(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MainPageKt$MainPage$1.navigateToUserInfo(this.callback);
            case 1:
                return MainPageKt$MainPage$1.navigateToLogin(this.callback);
            case 2:
                return MainPageKt$MainPage$1.navigateToSignUp(this.callback);
            case 3:
                return MainPageKt$MainPage$1.navigateToProduct(this.callback);
            case 4:
                return MainPageKt.navigateToProduct(this.callback);
            case 5:
                return MainPageKt.navigateToLoginFromFirst(this.callback);
            case 6:
                return MainPageKt.navigateToLoginFromSecond(this.callback);
            // Any variant other than 0 to 6, negatives included, falls through to
            // navigateToLoginFromThird, so an out-of-range index still navigates instead of
            // failing.
            default:
                return MainPageKt.navigateToLoginFromThird(this.callback);
        }
    }
}
