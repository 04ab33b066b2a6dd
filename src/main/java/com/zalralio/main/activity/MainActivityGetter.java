/*
 * Adapts MainActivity.doNothing into a Function0 that returns whatever that call returns.
 */
package com.zalralio.main.activity;

import kotlin.jvm.functions.Function0;

public final class MainActivityGetter implements Function0 {

    @Override
    public final Object invoke() {
        return MainActivity.doNothing();
    }
}
