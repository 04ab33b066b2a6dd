/*
 * Restart lambda with a single target: it replays WarnDialogKt.DialogButtons with two captured
 * ints, the confirm and dismiss callbacks, and the change flags, with the force bit set.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class WarnDialogContentLambda implements Function2 {
    public final int first;
    public final int second;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * The flags argument sits between the two callbacks: the order is first, second, confirm,
     * flags, dismiss.
     */
    public WarnDialogContentLambda(int i, int i2, Function0 function0, int i3, Function0 function02) {
        this.first = i;
        this.second = i2;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.flags = i3;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        WarnDialogKt.DialogButtons(first, second, onConfirm, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
