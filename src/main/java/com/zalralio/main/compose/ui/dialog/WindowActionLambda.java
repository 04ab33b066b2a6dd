/*
 * Holds an Android Window captured at construction and, when invoked, passes it to a bottom input
 * dialog helper: clearSoftInputMode for classId 0 and setSoftInputModeForSdk for any other value.
 */
package com.zalralio.main.compose.ui.dialog;

import android.view.Window;

import kotlin.jvm.functions.Function0;

public final class WindowActionLambda implements Function0 {
    // Selects which window action this lambda runs.
    public final int classId;
    public final Window window;

    public WindowActionLambda(Window window, int i) {
        this.classId = i;
        this.window = window;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return BottomInputDialogKt$BottomInputDialog$1.clearSoftInputMode(window);
            }
            default -> {
                return BottomInputDialogKt$BottomInputDialog$1.setSoftInputModeForSdk(window);
            }
        }
    }
}
