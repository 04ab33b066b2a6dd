package com.zalralio.main.compose.ui.page.main.mine;

import com.zalralio.main.bean.BindAccountBean;

import java.net.URLEncoder;

import kotlin.Unit;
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
        // kind 0 is BindAnotherEmailScreen's button: the bean goes on as it is. Every other value
        // is BindEmailRoute's bind-another-account callback: the bean with its avatar URL-encoded
        // and no email text.
        switch (this.kind) {
            case 0:
                this.onResult.invoke(this.bean);
                return Unit.INSTANCE;
            default:
                BindAccountBean bindAccountBean = this.bean;
                this.onResult.invoke(bindAccountBean.copy(URLEncoder.encode(bindAccountBean.getAvatar()), bindAccountBean.getThirdEmail(), bindAccountBean.getAccount(), bindAccountBean.getDisplayName(), bindAccountBean.getProvider(), bindAccountBean.getState()));
                return Unit.INSTANCE;
        }
    }
}
