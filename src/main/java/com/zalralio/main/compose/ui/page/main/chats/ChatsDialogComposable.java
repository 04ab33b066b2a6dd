/*
 * Adapts two Function0 actions and a changed mask to the Composer-and-Integer Function2 shape used
 * to re-run a composable. The variant picks which of four two-action composables is called, and
 * each branch returns Unit so the result fits Function2.
 */
package com.zalralio.main.compose.ui.page.main.chats;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.dialog.AIImageGenFailDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChatsDialogComposable implements Function2 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    /**
     * The variant is the second int and changed is the first, so swapping the two ints at a call
     * site silently changes which composable runs.
     */
    public ChatsDialogComposable(int i, int i2, Function0 function0, Function0 function02) {
        this.variant = i2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        // The Integer argument is unboxed but never passed on, because every branch uses the
        // stored changed value instead.
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // OR-ing 1 into the mask sets its lowest bit before updateChangedFlags processes
                // it. For example, a changed value of 6 is passed in as 7.
                DeleteChatDialogKt.DeleteChatDialog(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                EmptyChatsPageKt.EmptyChatsPage(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AIImageGenFailDialogKt.AIImageGenFailDialog(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                AIImageGenFailDialogKt.Buttons(this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
