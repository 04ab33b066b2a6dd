/*
 * Composable body that forwards the captured AuthState, click callback and changed value together
 * with the Composer and the Integer it receives. kind 0 calls
 * ChangeUserInfoScreenKt.callHandleEvent and any other value UserInfoScreenKt.updateHandleLogout.
 * Unlike the other Composer wrappers in this package, it passes the Integer argument on and leaves
 * the captured value unmodified.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import shared.AuthState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper implements Function2 {
    // selects which composable this instance restarts
    public final int kind;
    public final AuthState state;
    public final Function0 onClick;
    public final int changed;

    /**
     * kind is the last parameter, after the changed value.
     */
    public ScreenContentWrapper(AuthState authState, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.state = authState;
        this.onClick = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return ChangeUserInfoScreenKt.callHandleEvent(this.state, this.onClick, this.changed, composer, intValue);
            default:
                return UserInfoScreenKt.updateHandleLogout(this.state, this.onClick, this.changed, composer, intValue);
        }
    }
}
