/*
 * Captures one Function1 and, when invoked with no arguments, passes it to one of six
 * AgeSelectorKt or SexSelectorKt functions chosen by kind and returns the result.
 */
package com.zalralio.main.compose.ui.components;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SupplierAdapter implements Function0 {

    public final Function1 function;

    public final int kind;

    public SupplierAdapter(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return AgeSelectorKt.d(function);
            }
            case 1: {
                return AgeSelectorKt.f(function);
            }
            case 2: {
                return AgeSelectorKt.b(function);
            }
            case 3: {
                return SexSelectorKt.a(function);
            }
            case 4: {
                return SexSelectorKt.g(function);
            }
        }
        // Kind 5 and any value outside 0 to 4 end here, calling SexSelectorKt.d.
        return SexSelectorKt.d(function);
    }
}
