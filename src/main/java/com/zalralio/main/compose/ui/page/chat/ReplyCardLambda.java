/*
 * Implements a composable body for a footer or action row with two actions around a boolean. Kind
 * 0 calls replyFooter and kind 1 calls imageResultActions, with identical argument layouts. The
 * changed and defaults masks, plus the Composer's int, are passed through unchanged. The callee's
 * result is returned.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReplyCardLambda implements Function2 {
    public final int kind;
    public final Function0 firstAction;
    public final boolean flag;
    public final Function0 secondAction;
    public final int changed;
    public final int defaults;

    /**
     * This form takes the flag first and the changed mask before the two actions. It still passes
     * them to the callee as first action, flag, second action.
     */
    public ReplyCardLambda(boolean z, int i, Function0 function0, Function0 function02, int i2) {
        this.kind = 0;
        this.flag = z;
        this.changed = i;
        this.firstAction = function0;
        this.secondAction = function02;
        this.defaults = i2;
    }

    /**
     * This form takes the arguments in the callee's own order.
     */
    public ReplyCardLambda(Function0 function0, boolean z, Function0 function02, int i, int i2) {
        this.kind = 1;
        this.firstAction = function0;
        this.flag = z;
        this.secondAction = function02;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // Neither branch changes the masks, so the callee receives exactly the values
                // stored at construction.
                return AIReplyViewKt.replyFooter(this.firstAction, this.flag, this.secondAction, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                return AIImageResultPageKt.imageResultActions(this.firstAction, this.flag, this.secondAction, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
