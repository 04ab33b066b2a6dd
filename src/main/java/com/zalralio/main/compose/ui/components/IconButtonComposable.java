/*
 * Stores the eleven shared arguments of two DTIconButtonKt calls plus one slot, brush, whose type
 * depends on kind, and forwards all of them with the unwrapped Composer and boxed int when
 * invoked. Kind 0 calls DTIconButtonKt.c with brush cast to Brush; any other kind calls
 * DTIconButtonKt.b with it cast to SelectableDrawable.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonComposable implements Function2 {

    public final String text;
    /**
     * Typed Object because it carries a Brush when kind is 0 and a SelectableDrawable otherwise; a
     * mismatch shows up only as ClassCastException in invoke.
     */
    public final Object brush;
    public final Modifier modifier;
    public final Painter painter;
    public final float width;
    public final boolean enabled;
    public final Shape shape;
    public final float elevation;
    public final TextStyle style;
    public final Function0 onClick;
    public final int changed;
    public final int changed2;

    public final int kind;

    /**
     * kind is the thirteenth and last parameter, after changed and changed2, all three int, so a
     * misplaced value compiles without complaint.
     */
    public IconButtonComposable(String text, Object brush, Modifier modifier, Painter painter, float width, boolean enabled, Shape shape, float elevation, TextStyle style, Function0 onClick, int changed, int changed2, int kind) {
        this.kind = kind;
        this.text = text;
        this.brush = brush;
        this.modifier = modifier;
        this.painter = painter;
        this.width = width;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Brush brush = (Brush)this.brush;
                Composer composer = (Composer)composerArg;
                int changedValue = ((Integer)changedArg).intValue();
                return DTIconButtonKt.c(text, brush, modifier, painter, width, enabled, shape, elevation, style, onClick, changed, changed2, composer, changedValue);
            }
        }
        // Reached for every kind except 0, e.g. 1 or -3; brush is cast to SelectableDrawable and
        // the other values go in the same order as in case 0.
        SelectableDrawable selectableDrawable = (SelectableDrawable)this.brush;
        Composer composer = (Composer)composerArg;
        int changedValue = ((Integer)changedArg).intValue();
        return DTIconButtonKt.b(text, selectableDrawable, modifier, painter, width, enabled, shape, elevation, style, onClick, changed, changed2, composer, changedValue);
    }
}
