/*
 * Calls one of five no-argument functions chosen by kind and returns its result.
 */
package com.zalralio.main.compose.ui.components;

import kotlin.jvm.functions.Function0;

public final class NoArgActionAdapter implements Function0 {

    public final int kind;

    public NoArgActionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 have their own cases; kind 4 and any other value fall through to
        // DTPageKt.a.
        switch (kind) {
            case 0: {
                return DTBannerKt.c();
            }
            case 1: {
                return DTNavigationBarKt.a();
            }
            case 2: {
                return DTNavigationBarKt.b();
            }
            case 3: {
                return DTNavigationBarKt.c();
            }
        }
        return DTPageKt.a();
    }
}
