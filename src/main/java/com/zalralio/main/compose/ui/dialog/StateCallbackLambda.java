/*
 * No-argument handler that passes a callback and a MutableState to the bottom input dialog's
 * submit helper for classId 0, or to the create-role sheet's create helper for any other value.
 * The lambda holds the state object itself, not a snapshot of its value, so the helper sees the
 * value current when it is invoked.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallbackLambda implements Function0 {
    // Selects which callback this lambda forwards to.
    public final int classId;
    public final Function1 callback;
    public final MutableState state;

    public StateCallbackLambda(Function1 function1, MutableState mutableState, int i) {
        this.classId = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return BottomInputDialogKt$BottomInputDialog$1.submitCurrentText(callback, state);
            }
            default -> {
                return CreateRoleBottomSheetKt$CreateRoleBottomSheet$1.invokeOnCreate(callback, state);
            }
        }
    }

}
