/*
 * Acts as a Compose restart lambda that calls one of three bottom-sheet composables again with its
 * captured action, callback and change flags. invoke takes the Composer as p0 and ignores p1. It
 * forwards to the composable picked by classId, and any value other than 0 or 1 selects
 * CreateRoleBottomSheet.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BottomDialogContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final Function0 action;
    public final Function1 callback;
    public final int flags;

    /**
     * Argument order differs from field order: i is the change flags and i2 is the selector.
     */
    public BottomDialogContentLambda(int i, int i2, Function0 function0, Function1 function1) {
        this.classId = i2;
        this.action = function0;
        this.callback = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                // OR-ing 1 sets the force bit of the changed flags, so the composable runs again
                // instead of being skipped; updateChangedFlags then adjusts the remaining bits for
                // this restart.
                BottomInputDialogKt.BottomInputDialog(action, callback, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                CreateAIRoleBottomSheetKt.CreateAIRoleBottomSheet(action, callback, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                CreateRoleBottomSheetKt.CreateRoleBottomSheet(action, callback, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
