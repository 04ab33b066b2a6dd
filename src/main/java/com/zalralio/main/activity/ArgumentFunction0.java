/*
 * Binds one stored argument to a MainActivity action chosen by kind, giving a no-argument
 * Function0. Kinds 0 and 1 treat the argument as a MutableState and dismiss or show the
 * notification dialog.
 */
package com.zalralio.main.activity;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ArgumentFunction0 implements Function0 {
    public final int kind;
    public final Object argument;

    public ArgumentFunction0(Object argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity.dismissNotifyDialog((MutableState) this.argument);
            case 1:
                return MainActivity.showNotifyPermissionDialog((MutableState) this.argument);
            // Every kind other than 0 and 1 lands here, so the caller must store a Context or the
            // cast fails when invoked.
            default:
                return MainActivity.requestNotifyPermission((Context) this.argument);
        }
    }
}
