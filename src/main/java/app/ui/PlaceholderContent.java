/*
 * Restart lambda that re-invokes coilImage with its seven captured arguments, the Composer
 * received in invoke and recomputed changed flags. switching_field selects a branch, but both
 * branches make the same call with the same arguments, so every value behaves alike.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import app.compose.TextChangeHandler;
import app.compose.lambdas.ImageComponentBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceholderContent implements Function2 {
    public final int switching_field;
    public final Function0 content;
    /**
     * Second flag word, passed unchanged as coilImage's last argument.
     */
    public final int image;
    public final Modifier modifier;
    public final TextChangeHandler onState;
    /**
     * Changed flags of the original coilImage call; bit 0 is set on replay.
     */
    public final int parseCoord;
    public final Function1 previousState;
    public final ImageComponentBuilder result;
    public final Painter source;
    public final Function2 view;

    /**
     * The three trailing ints map to parseCoord, image and switching_field in that order; the
     * other arguments keep coilImage's parameter order.
     */
    public PlaceholderContent(Function0 function0, Modifier modifier, Function2 function2, ImageComponentBuilder imageComponentBuilder, TextChangeHandler textChangeHandler, Function1 function1, Painter painter, int i, int i2, int i3) {
        this.switching_field = i3;
        this.content = function0;
        this.modifier = modifier;
        this.view = function2;
        this.result = imageComponentBuilder;
        this.onState = textChangeHandler;
        this.previousState = function1;
        this.source = painter;
        this.parseCoord = i;
        this.image = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the force bit, so parseCoord 6 becomes 7 before
                // updateChangedFlags; the int passed to invoke is read and dropped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.parseCoord | 1);
                PurchaseQueryContinuation.coilImage(this.content, this.modifier, this.view, this.result, this.onState, this.previousState, this.source, composer, updateChangedFlags, this.image);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.parseCoord | 1);
                PurchaseQueryContinuation.coilImage(this.content, this.modifier, this.view, this.result, this.onState, this.previousState, this.source, composer3, updateChangedFlags3, this.image);
                return Unit.INSTANCE;
        }
    }
}
