/*
 * Click handler that passes one MutableState to the create-role sheet's public selection helper
 * for classId 0 or its private selection helper for any other value. It holds the state object,
 * not its value.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateToggleLambda implements Function0 {
    // Selects which state change this lambda runs.
    public final int classId;
    public final MutableState state;

    public StateToggleLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return CreateRoleBottomSheetKt$CreateRoleBottomSheet$1.selectPublic(state);
            }
            default -> {
                return CreateRoleBottomSheetKt$CreateRoleBottomSheet$1.selectPrivate(state);
            }
        }
    }
}
