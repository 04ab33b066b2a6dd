/*
 * Implements a restartable composable body for an icon-and-label option row. It renders either a
 * message popup option or a chat dialog item from the same Painter, label and click action. kind
 * picks the target, and the changed mask is refreshed before each call.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import com.zalralio.main.compose.ui.page.main.chats.ChatDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Painter icon;
    public final String label;
    public final Function0 onClick;

    /**
     * kind is the last parameter and changed the one before it. Any kind other than 0 renders
     * ChatDialogItem.
     */
    public DialogContentLambda(Painter painter, String str, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.icon = painter;
        this.label = str;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // Bit 0 is set on the stored changed mask before updateChangedFlags, so the option
                // restarts as a forced recomposition.
                MsgSelectedPopupKt.MsgPopupOption(this.icon, this.label, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                ChatDialogKt.ChatDialogItem(this.icon, this.label, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
