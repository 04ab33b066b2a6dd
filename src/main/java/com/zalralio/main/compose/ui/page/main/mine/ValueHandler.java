/*
 * Forwards one incoming value to a screen helper together with a captured target and returns the
 * helper's result. For kinds 0 to 10 the target is a Function1 callback that the helper receives.
 * For any other value it is a Context, used with the String argument for
 * UserInfoScreenKt.showMessage.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import android.content.Context;

import androidx.compose.ui.text.input.TextFieldValue;

import com.zalralio.main.bean.BindAccountBean;

import kotlin.jvm.functions.Function1;

public final class ValueHandler implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Typed Object because it holds a Function1 or a Context depending on kind; a mismatch throws
     * ClassCastException in invoke, not at construction.
     */
    public final Object target;

    /**
     * Any int is accepted; kind and target are stored as given, with no check that they fit
     * together.
     */
    public ValueHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Argument types by kind: TextFieldValue for 0 and 8, BindAccountBean for 4 and 7, and
            // String for every other kind.
            case 0:
                Function1 function1 = (Function1) this.target;
                TextFieldValue value = (TextFieldValue) obj;
                return BindEmailScreenKt.encodeAvatarAndBind(function1, value);
            case 1:
                Function1 function12 = (Function1) this.target;
                String displayName = (String) obj;
                // Helpers differ in parameter order: kinds 1, 2, 3, 5, 6, 9 and 10 pass the value
                // first, while kinds 0, 4, 7 and 8 pass the callback first.
                return ChangeUserInfoScreenKt.notifyNameChanged(displayName, function12);
            case 2:
                Function1 function13 = (Function1) this.target;
                String pwTipText = (String) obj;
                return CheckExistAccountPwdScreenKt.notifyPasswordTipChanged(pwTipText, function13);
            case 3:
                Function1 function14 = (Function1) this.target;
                String pwText = (String) obj;
                return CheckExistAccountPwdScreenKt.notifyPasswordChanged(pwText, function14);
            case 4:
                Function1 function15 = (Function1) this.target;
                BindAccountBean value2 = (BindAccountBean) obj;
                return CreateAccountScreenKt.forwardBindAccount(function15, value2);
            case 5:
                Function1 function16 = (Function1) this.target;
                String pwTipText2 = (String) obj;
                return CreateAccountScreenKt.invokePwdTipChange(pwTipText2, function16);
            case 6:
                Function1 function17 = (Function1) this.target;
                String pwText2 = (String) obj;
                return LoginScreenKt.notifyPasswordChanged(pwText2, function17);
            case 7:
                Function1 function18 = (Function1) this.target;
                BindAccountBean value3 = (BindAccountBean) obj;
                return LoginScreenKt.onBindAccountResult(function18, value3);
            case 8:
                Function1 function19 = (Function1) this.target;
                TextFieldValue value4 = (TextFieldValue) obj;
                return LoginScreenKt.emailValueChanged(function19, value4);
            case 9:
                Function1 function110 = (Function1) this.target;
                String str = (String) obj;
                return SignUpScreenKt.invokeWithText(str, function110);
            case 10:
                Function1 function111 = (Function1) this.target;
                String code = (String) obj;
                return UserInfoScreenKt.callChangeUserInfoRoute(code, function111);
            // The only branch with a Context target; kind 11 and every value outside 0 to 10 reach
            // it.
            default:
                Context context = (Context) this.target;
                String msg = (String) obj;
                return UserInfoScreenKt.showMessage(context, msg);
        }
    }
}
