/*
 * Restart lambda for composables that take a single int: the warning dialog content text for
 * classId 0 and the report page title for any other value.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.report.ReportPageKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TwoArgContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final int value;
    public final int flags;

    /**
     * Arguments are value, flags, selector, and value is passed to the callee untouched.
     */
    public TwoArgContentLambda(int i, int i2, int i3) {
        this.classId = i3;
        this.value = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                WarnDialogKt.ContentText(value, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                ReportPageKt.Title(value, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
