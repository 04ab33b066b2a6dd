/*
 * Holds the six values one DTBlurTagKt.a call needs and, when invoked with a Composer and a boxed
 * int, unwraps both and appends them after those values.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.jvm.functions.Function2;

public final class BlurTagComposable implements Function2 {

    public final Painter painter;
    public final String text;
    public final long size;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    /**
     * The constructor takes modifier before size, while the call in invoke passes size before
     * modifier; callers must follow this constructor order.
     */
    public BlurTagComposable(Painter painter, String text, Modifier modifier, long size, int changed, int changed2) {
        this.painter = painter;
        this.text = text;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return DTBlurTagKt.a(painter, text, size, modifier, changed, changed2, composer, changedValue);
    }
}
