/*
 * Holds one zero-argument callback and, when invoked, passes it to a helper picked by kind and
 * returns whatever that helper returns. The 24 numbered cases and the default span helpers of the
 * login, sign-up, forgot-password, bind-email, create-account, check-password, mine,
 * change-user-info and user-info screens.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import kotlin.jvm.functions.Function0;

public final class ScreenActionThunk implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final Function0 onAction;

    /**
     * kind is matched only by its number, so renumbering a case changes which helper every caller
     * passing that number reaches.
     */
    public ScreenActionThunk(Function0 function0, int i) {
        this.kind = i;
        this.onAction = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 and 1 call runAction on the nested UserInfoTextField and ForgetPasswordPage
            // helper types; the rest call top-level functions of each screen file.
            case 0:
                return ChangeUserInfoScreenKt$UserInfoTextField$1$2.runAction(this.onAction);
            case 1:
                Function0 function0 = this.onAction;
                return ForgetPasswordPageKt$ForgetPasswordPage$2.runAction(function0);
            // Cases run in screen groups: 2-3 bind another email, 4 bind email, 5-9 change user
            // info, 10 check existing account password, 11-13 create account.
            case 2:
                return BindAnotherEmailScreenKt.invokeBack(this.onAction);
            case 3:
                return BindAnotherEmailScreenKt.invokeClose(this.onAction);
            case 4:
                Function0 function02 = this.onAction;
                return BindEmailScreenKt.invokeBack(function02);
            case 5:
                Function0 function03 = this.onAction;
                return ChangeUserInfoScreenKt.invokeBack(function03);
            case 6:
                Function0 function04 = this.onAction;
                return ChangeUserInfoScreenKt.invokeCancel(function04);
            case 7:
                Function0 function05 = this.onAction;
                return ChangeUserInfoScreenKt.invokeConfirm(function05);
            case 8:
                Function0 function06 = this.onAction;
                return ChangeUserInfoScreenKt.invokeDismiss(function06);
            case 9:
                return ChangeUserInfoScreenKt.invokeDone(this.onAction);
            case 10:
                Function0 function07 = this.onAction;
                return CheckExistAccountPwdScreenKt.invokeBack(function07);
            case 11:
                return CreateAccountScreenKt.invokeBack(this.onAction);
            case 12:
                return CreateAccountScreenKt.invokeClose(this.onAction);
            case 13:
                Function0 function08 = this.onAction;
                return CreateAccountScreenKt.invokeSkip(function08);
            // Then 14-16 login, 17-19 mine page, 20 sign up, 21-23 user info.
            case 14:
                return LoginScreenKt.invokeSignUp(this.onAction);
            case 15:
                return LoginScreenKt.invokeForgetPassword(this.onAction);
            case 16:
                return LoginScreenKt.invokeClose(this.onAction);
            case 17:
                Function0 function09 = this.onAction;
                return MinePageKt.invokeLogin(function09);
            case 18:
                return MinePageKt.invokeUserInfo(this.onAction);
            case 19:
                Function0 function010 = this.onAction;
                return MinePageKt.invokeSettings(function010);
            case 20:
                Function0 function011 = this.onAction;
                return SignUpScreenKt.invokeBack(function011);
            case 21:
                return UserInfoScreenKt.invokeAction(this.onAction);
            case 22:
                return UserInfoScreenKt.invokeLogoutConfirm(this.onAction);
            case 23:
                Function0 function012 = this.onAction;
                return UserInfoScreenKt.invokeTitleBack(function012);
            // Kind 24 and every value outside 0 to 23 land here, on the user-info setting-row
            // helper.
            default:
                return UserInfoScreenKt.invokeSettingRow(this.onAction);
        }
    }
}
