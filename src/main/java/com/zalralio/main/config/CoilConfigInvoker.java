/*
 * A zero-argument callback that builds a Coil value from a Context. Which 0 calls
 * configForContext, and any other code calls cacheForContext.
 */
package com.zalralio.main.config;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class CoilConfigInvoker implements Function0 {
    public final int which;
    public final Context context;

    public CoilConfigInvoker(Context context, int i) {
        this.which = i;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.which) {
            case 0:
                return CoilConfigKt.configForContext(this.context);
            // Every non-zero which, not just 1, goes to cacheForContext.
            default:
                return CoilConfigKt.cacheForContext(this.context);
        }
    }
}
