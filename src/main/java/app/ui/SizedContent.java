/*
 * Content lambda given a measured IntSize: it works out whether the size changed, skips when
 * Compose allows, and otherwise wraps the preview placeholder and progress composable results in
 * PasswordToggleAction and passes them with the size and sizeResolver to sizedImageContent.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.IntSize;

import app.compose.PasswordToggleAction;
import app.compose.TextChangeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SizedContent implements Function3 {
    public final Function0 previewPlaceholder;
    public final Function2 progress;
    public final TextChangeHandler sizeResolver;

    public SizedContent(Function0 function0, Function2 function2, TextChangeHandler textChangeHandler) {
        this.sizeResolver = textChangeHandler;
        this.progress = function2;
        this.previewPlaceholder = function0;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long j = ((IntSize) obj).getPackedValue();
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // Zero in bits 1-2 means the caller gave no change info, so it is computed: 4 if the size
        // changed, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer2.changed(j) ? 4 : 2;
        }
        // Mask 19 tests bits 0, 1 and 4; a value of 18 is unforced and unchanged, so it may skip,
        // while 20 gives 16 and runs.
        if ((intValue & 19) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(556067877, intValue, -1, "com.skydoves.landscapist.coil3.CoilImage.<anonymous>.<anonymous> (CoilImage.kt:209)");
            }
            PasswordToggleAction passwordToggleAction = new PasswordToggleAction(this.previewPlaceholder.invoke());
            Object invoke = this.progress.invoke(composer2, 0);
            // Mask 14 keeps only the size's change bits, so 20 yields 4.
            PurchaseQueryContinuation.sizedImageContent(j, passwordToggleAction, this.sizeResolver, new PasswordToggleAction(invoke), composer2, intValue & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
