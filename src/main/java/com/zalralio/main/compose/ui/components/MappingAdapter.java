/*
 * Wraps one captured value as a Function1 and, by kind, passes it together with the single
 * argument, cast to the type each target expects, to one of four functions.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MappingAdapter implements Function1 {

    public final Object captured;

    public final int kind;

    public MappingAdapter(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                return DTNavigationBarKt$DTNavigationBarScaffold$2.a((List) this.captured, (Integer) arg);
            }
            case 1: {
                return DTTabRowKt$dtTabIndicatorOffset$2.a((State) this.captured, (Density) arg);
            }
            case 2: {
                return DTSliderKt.c((Function1) this.captured, (Float) arg);
            }
        }
        // Any kind other than 0, 1 or 2 treats captured as a Function0 and unboxes arg as a
        // Boolean, so a null arg fails here.
        Function0 callback = (Function0) this.captured;
        return PermissioUtilsKt.a(callback, ((Boolean) arg).booleanValue());
    }
}
