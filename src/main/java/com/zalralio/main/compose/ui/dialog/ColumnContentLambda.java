/*
 * Forwards recomposition of a ColumnScope title to GuestPaySuccessDialogKt for classId 0 or to
 * WarnDialogKt for any other value, with the selector passed last to the constructor.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ColumnContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final ColumnScope scope;
    public final int value;
    public final int flags;

    public ColumnContentLambda(ColumnScope columnScope, int i, int i2, int i3) {
        this.classId = i3;
        this.scope = columnScope;
        this.value = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                // Unlike most restart lambdas here, p1 is unboxed and passed on as an int beside
                // the captured flags, and the callee's result is returned as is.
                return GuestPaySuccessDialogKt.titleLambda(scope, value, flags, (Composer) p0, ((Integer) p1).intValue());
            }
            default -> {
                return WarnDialogKt.invokeTitle(scope, value, flags, (Composer) p0, ((Integer) p1).intValue());
            }
        }
    }
}
