/*
 * Stateless apart from kind: invoke casts its single argument to the type the selected target
 * needs, an Integer, DrawScope or TextLayoutResult, and returns that target's result.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

public final class ValueMapper implements Function1 {

    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                return AgeSelectorKt.g((Integer) o);
            }
            case 1: {
                return DTProgressKt.a((DrawScope) o);
            }
            case 2: {
                return DTTextFieldKt.p((TextLayoutResult) o);
            }
            case 3: {
                return DTTextFieldKt.h((TextLayoutResult) o);
            }
            case 4: {
                return DTTextFieldKt.g((TextLayoutResult) o);
            }
        }
        // Kind 5 and any value outside 0 to 4 land here, so o must then be an Integer, as in case
        // 0.
        return SexSelectorKt.c((Integer) o);
    }
}
