/*
 * Zero-argument action that submits the email for a bind screen. It passes the captured result
 * callback, bean and mutable state to submitEmailFromInput when kind is 0 and to
 * submitEmailFromField otherwise, and returns the helper's result.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.MutableState;

import com.zalralio.main.bean.BindAccountBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BindStateAction implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 onResult;
    public final BindAccountBean bean;
    public final MutableState state;

    /**
     * kind comes last, after callback, bean and state.
     */
    public BindStateAction(Function1 function1, BindAccountBean bindAccountBean, MutableState mutableState, int i) {
        this.kind = i;
        this.onResult = function1;
        this.bean = bindAccountBean;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BindEmailScreenKt.submitEmailFromInput(this.onResult, this.bean, this.state);
            default:
                return BindEmailScreenKt.submitEmailFromField(this.onResult, this.bean, this.state);
        }
    }
}
