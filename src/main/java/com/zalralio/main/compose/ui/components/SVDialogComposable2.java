package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class SVDialogComposable2 implements Function2 {
    public final int titleId;
    public final int messageId;
    public final int iconId;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Flags is the fourth constructor argument but reaches SVDialog last, after both callbacks, as
     * its changed flags. Callers must follow the constructor order, not the call order.
     */
    public SVDialogComposable2(int titleId, int messageId, int iconId, int flags, Function0 onConfirm, Function0 onDismiss) {
        this.titleId = titleId;
        this.messageId = messageId;
        this.iconId = iconId;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        SVDialogKt.SVDialog(this.titleId, this.messageId, this.iconId, this.onConfirm, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
