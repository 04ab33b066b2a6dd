/*
 * Binds a MainActivity to one of three static actions chosen by kind, as a no-argument callback.
 * Kind 0 creates the config dialog, kind 1 exits the app process, and any other value dismisses
 * the update dialog.
 */
package com.zalralio.main.activity;

import kotlin.jvm.functions.Function0;

public final class MainActivityFunction0 implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityFunction0(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MainActivity.createConfigDialog(this.activity);
            case 1:
                return MainActivity.exitAppProcess(this.activity);
            default:
                return MainActivity.dismissUpdateDialog(this.activity);
        }
    }
}
