/*
 * One-argument handler that receives the new text as p0 and passes it on. For classId 0 and 1 it
 * goes to the verify-code dialog's change helpers together with a Function1. For any other value
 * it goes to the bottom input dialog's helper together with a MutableState.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class StringCallbackLambda implements Function1 {
    // Selects which handler this lambda runs.
    public final int classId;
    // A Function1 for the first two handlers, a MutableState for the last.
    public final Object target;

    /**
     * obj must be a Function1 when i is 0 or 1 and a MutableState otherwise, and p0 must be a
     * String; a mismatch throws ClassCastException in invoke.
     */
    public StringCallbackLambda(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (classId) {
            case 0 -> {
                Function1 onValueChange = (Function1) this.target;
                return UserInfoDialogKt$VerifyCodeAccountDialog$2.runVerifyCodeChange((String) p0, onValueChange);
            }
            case 1 -> {
                Function1 onValueChange = (Function1) this.target;
                return UserInfoDialogKt.invokeVerifyCodeChange((String) p0, onValueChange);
            }
            default -> {
                return BottomInputDialogKt$BottomInputDialog$1.setTextState((MutableState) this.target, (String) p0);
            }
        }
    }
}
