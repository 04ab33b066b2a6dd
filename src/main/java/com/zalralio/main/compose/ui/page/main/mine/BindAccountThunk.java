package com.zalralio.main.compose.ui.page.main.mine;

import com.zalralio.main.bean.BindAccountBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BindAccountThunk implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 onResult;
    public final BindAccountBean bean;

    public BindAccountThunk(Function1 function1, BindAccountBean bindAccountBean, int i) {
        this.kind = i;
        this.onResult = function1;
        this.bean = bindAccountBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 0 calls BindAnotherEmailScreenKt.invokeBindEmail. Every other value falls through
        // to BindEmailScreenKt, so an unexpected kind never throws here.
        switch (this.kind) {
            case 0:
                return BindAnotherEmailScreenKt.invokeBindEmail(this.onResult, this.bean);
            default:
                return BindEmailScreenKt.submitEmailWithoutText(this.onResult, this.bean);
        }
    }
}
