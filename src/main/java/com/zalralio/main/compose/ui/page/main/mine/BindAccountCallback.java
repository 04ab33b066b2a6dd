package com.zalralio.main.compose.ui.page.main.mine;

import com.zalralio.main.bean.BindAccountBean;

import kotlin.jvm.functions.Function1;

public final class BindAccountCallback implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 onContinue;
    public final BindAccountBean bean;

    /**
     * The trailing int becomes kind; the callback and bean are shared by both branches.
     */
    public BindAccountCallback(Function1 function1, BindAccountBean bindAccountBean, int i) {
        this.kind = i;
        this.onContinue = function1;
        this.bean = bindAccountBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 goes to BindAnotherEmailScreenKt and any other value to CreateAccountScreenKt.
        // The argument must be a BindAccountBean and is passed after the captured bean.
        switch (this.kind) {
            case 0:
                BindAccountBean bindAccountBean = this.bean;
                BindAccountBean encodedBean = (BindAccountBean) obj;
                return BindAnotherEmailScreenKt.encodeAvatarAndBind(this.onContinue, bindAccountBean, encodedBean);
            default:
                BindAccountBean bindAccountBean2 = this.bean;
                BindAccountBean encodedBean2 = (BindAccountBean) obj;
                return CreateAccountScreenKt.invokeWithEncodedBean(this.onContinue, bindAccountBean2, encodedBean2);
        }
    }
}
