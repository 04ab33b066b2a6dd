/*
 * A Kotlin no-argument factory whose selector picks the product: 0 creates the network manager
 * instance, and any other value creates a new main-dispatcher coroutine scope.
 */
package com.zalralio.main.utils;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ProviderFunction implements Function0 {

    public final int selector;

    public ProviderFunction(final int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NetWorkManager.createInstance();
            default:
                return CoroutineScopeKt.MainScope();
        }
    }
}
