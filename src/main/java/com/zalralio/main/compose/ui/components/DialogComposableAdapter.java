/*
 * Carries a boolean, a String, a Function0 and an int, and on invoke forwards them with the
 * unwrapped Composer and boxed int to one of two targets chosen by kind.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.dialog.UserInfoDialogKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogComposableAdapter implements Function2 {

    public final boolean flag;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    public final int kind;

    public DialogComposableAdapter(boolean flag, String text, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only kind 0 goes to AgeSelectorKt.e; kind 1, or any other value, falls through to
        // UserInfoDialogKt.k below.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return AgeSelectorKt.e(flag, text, onClick, changed, composer, changedValue);
            }
        }
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return UserInfoDialogKt.k(flag, text, onClick, changed, composer, changedValue);
    }
}
