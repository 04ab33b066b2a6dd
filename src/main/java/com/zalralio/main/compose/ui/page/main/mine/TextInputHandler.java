/*
 * Setter callback bound to one MutableState. invoke casts its argument to the type the chosen
 * helper expects and passes the state and that value to a helper in the bind-email,
 * change-user-info, check-password, create-account, login, sign-up or user-info screen files, then
 * returns the helper's result. The expected argument type depends on kind: TextFieldValue for 0,
 * String for 1 to 15, and Boolean for 16 to 21 and every other value.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class TextInputHandler implements Function1 {
    // selects which lambda body this instance runs
    public final int kind;
    /**
     * Passed as the first argument to every helper, whatever the kind.
     */
    public final MutableState state;

    /**
     * Nothing checks that kind agrees with the value type the caller will send; a String passed to
     * a Boolean kind throws ClassCastException at the cast.
     */
    public TextInputHandler(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Only kind 0 receives a TextFieldValue, which carries selection and composition as
            // well as text.
            case 0:
                TextFieldValue textFieldValue = (TextFieldValue) obj;
                return BindEmailScreenKt.onEmailInputChanged(this.state, textFieldValue);
            // Kinds 1 to 15 receive a String: 1 is bind email, 2 change user info, 3-5 check
            // password, 6-7 create account, 8-11 login and 12-15 sign up.
            case 1:
                String s = (String) obj;
                return BindEmailScreenKt.setTextState(this.state, s);
            case 2:
                String s1 = (String) obj;
                return ChangeUserInfoScreenKt.setTextState(this.state, s1);
            case 3:
                String s2 = (String) obj;
                return CheckExistAccountPwdScreenKt.setStateTextFromCallback(this.state, s2);
            case 4:
                String s3 = (String) obj;
                return CheckExistAccountPwdScreenKt.setStateText(this.state, s3);
            case 5:
                String str = (String) obj;
                return CheckExistAccountPwdScreenKt.setStateTextFromInput(this.state, str);
            case 6:
                String str2 = (String) obj;
                return CreateAccountScreenKt.setRouteInput(this.state, str2);
            case 7:
                String s4 = (String) obj;
                return CreateAccountScreenKt.setRouteState(this.state, s4);
            case 8:
                String str3 = (String) obj;
                return LoginScreenKt.passwordStateSetter(this.state, str3);
            case 9:
                String str4 = (String) obj;
                return LoginScreenKt.emailChangeReceiver(this.state, str4);
            case 10:
                String str5 = (String) obj;
                return LoginScreenKt.emailChangeHandler(this.state, str5);
            case 11:
                String str6 = (String) obj;
                return LoginScreenKt.passwordChangeHandler(this.state, str6);
            case 12:
                String s5 = (String) obj;
                return SignUpScreenKt.setStateFromInput(this.state, s5);
            case 13:
                String str7 = (String) obj;
                return SignUpScreenKt.setStateFromPwdInput(this.state, str7);
            case 14:
                String str8 = (String) obj;
                return SignUpScreenKt.setStateFromTip(this.state, str8);
            case 15:
                String str9 = (String) obj;
                return SignUpScreenKt.setStateFromConfirmTip(this.state, str9);
            // Kinds 16 onward unbox a Boolean, so a null argument throws NullPointerException
            // before the helper runs.
            case 16:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateFromDialogs(this.state, booleanValue);
            case 17:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateValue(this.state, booleanValue2);
            case 18:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateFromToggle(this.state, booleanValue3);
            case 19:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateFromSwitch(this.state, booleanValue4);
            case 20:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setStateValue(this.state, booleanValue5);
            case 21:
                boolean booleanValue6 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateFromCheck(this.state, booleanValue6);
            // Kind 22 and any value outside 0 to 21, including negatives, end here.
            default:
                boolean booleanValue7 = ((Boolean) obj).booleanValue();
                return UserInfoScreenKt.setFlagStateFromDialog(this.state, booleanValue7);
        }
    }
}
