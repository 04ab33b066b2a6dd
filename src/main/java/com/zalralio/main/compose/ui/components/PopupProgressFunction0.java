/*
 * Defers one read behind a no-argument call. Kind 0 treats source as a Function0 for
 * DTPopupKt.invokeIfPresent, and any other kind treats it as a State read by
 * DTProgressKt.progressValueOf.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class PopupProgressFunction0 implements Function0 {
    // 0: popup callback, otherwise progress state
    public final int kind;
    public final Object source;

    public PopupProgressFunction0(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object object = this.source;
        // A source that does not match kind makes the cast throw ClassCastException.
        switch (this.kind) {
            default:
                return DTProgressKt.progressValueOf((State)object);
            case 0: 
        }
        return DTPopupKt.invokeIfPresent((Function0)object);
    }
}
