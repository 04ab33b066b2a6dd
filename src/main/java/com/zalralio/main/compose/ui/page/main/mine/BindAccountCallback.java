/*
 * Receives a BindAccountBean, builds a copy of it whose avatar is URL-encoded, and passes that
 * copy to the captured onContinue callback before returning Unit. The copy keeps the argument's
 * third-party email, account, display name, provider and state; only where the avatar comes from
 * depends on kind.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import com.zalralio.main.bean.BindAccountBean;

import java.net.URLEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BindAccountCallback implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function1 onContinue;
    /**
     * Read only on the kind 0 path, where its avatar replaces the argument's.
     */
    public final BindAccountBean bean;

    public BindAccountCallback(Function1 function1, BindAccountBean bindAccountBean, int i) {
        this.kind = i;
        this.onContinue = function1;
        this.bean = bindAccountBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // kind 0 is BindAnotherEmailRoute's callback: the argument goes on with the captured bean's
        // avatar URL-encoded. Any other value is CreateAccountRoute's: the argument's own avatar.
        switch (this.kind) {
            case 0:
                BindAccountBean bindAccountBean = this.bean;
                BindAccountBean encodedBean = (BindAccountBean) obj;
                // URLEncoder.encode with one argument uses the platform default charset; an avatar
                // such as "a b/c" becomes "a+b%2Fc".
                this.onContinue.invoke(encodedBean.copy(URLEncoder.encode(bindAccountBean.getAvatar()), encodedBean.getThirdEmail(), encodedBean.getAccount(), encodedBean.getDisplayName(), encodedBean.getProvider(), encodedBean.getState()));
                return Unit.INSTANCE;
            default:
                BindAccountBean bindAccountBean2 = this.bean;
                BindAccountBean encodedBean2 = (BindAccountBean) obj;
                this.onContinue.invoke(encodedBean2.copy(URLEncoder.encode(encodedBean2.getAvatar()), encodedBean2.getThirdEmail(), encodedBean2.getAccount(), encodedBean2.getDisplayName(), encodedBean2.getProvider(), encodedBean2.getState()));
                return Unit.INSTANCE;
        }
    }
}
