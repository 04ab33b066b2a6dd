/*
 * Restart lambda that re-invokes sizedImageContent with the captured packed size, two
 * PasswordToggleAction wrappers, the text handler and adjusted changed flags when Compose
 * recomposes that call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.PasswordToggleAction;
import app.compose.TextChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImagePlaceholder implements Function2 {
    /**
     * Packed size, passed in the same first slot where SizedContent passes IntSize.getPackedValue.
     */
    public final long content;
    public final PasswordToggleAction coordinator;
    public final int image;
    public final TextChangeHandler parseCoord;
    public final PasswordToggleAction text;

    public ImagePlaceholder(long j, PasswordToggleAction passwordToggleAction, TextChangeHandler textChangeHandler, PasswordToggleAction passwordToggleAction2, int i) {
        this.content = j;
        this.coordinator = passwordToggleAction;
        this.parseCoord = textChangeHandler;
        this.text = passwordToggleAction2;
        this.image = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 forces the restarted call to recompose, so image 4 becomes 5 before
        // updateChangedFlags; the int given to invoke is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.image | 1);
        PurchaseQueryContinuation.sizedImageContent(this.content, this.coordinator, this.parseCoord, this.text, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
