/*
 * Wraps one captured callback as a no-argument Kotlin function, so a single class can stand in for
 * fifteen different dialog click handlers. The constructor stores the callback and a selector.
 * invoke passes the callback to the static helper that the selector picks and returns whatever
 * that helper returns. Cases 0 to 7 go to helpers nested in RequestNotifyDialog and
 * UserInfoDialog, and case 8 onward goes to top-level functions in RequestNotifyDialogKt and
 * UserInfoDialogKt.
 */
package com.zalralio.main.compose.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    // Selects which handler this lambda runs.
    public final int classId;
    /**
     * The callback handed to the selected helper; this class never calls it directly.
     */
    public final Function0 onAction;

    public ActionLambda(Function0 function0, int i) {
        this.classId = i;
        this.onAction = function0;
    }

    @Override
    public final Object invoke() {
        // Any classId outside 0 to 13, negative or large, takes the default branch,
        // invokeLogoutDialogDismiss, so no selector value throws here.
        switch (classId) {
            case 0 -> {
                return RequestNotifyDialogKt$RequestNotifyDialog$2.runConfirmAction(onAction);
            }
            case 1 -> {
                return UserInfoDialogKt$AccountExistPermissionDialog$2.onCancelClick(onAction);
            }
            case 2 -> {
                return UserInfoDialogKt$AccountExistSubscriptPermissionDialog$2.onCancelClick(onAction);
            }
            case 3 -> {
                return UserInfoDialogKt$CancelAccountDialogTip$2.onCancelClick(onAction);
            }
            case 4 -> {
                return UserInfoDialogKt$LogoutDialog$2.runAction(onAction);
            }
            case 5 -> {
                // Cases 5 to 7 share the VerifyCodeAccountDialog helpers with one callback slot;
                // only the selector picks dismiss, get-code or confirm.
                return UserInfoDialogKt$VerifyCodeAccountDialog$2.runDismiss(onAction);
            }
            case 6 -> {
                return UserInfoDialogKt$VerifyCodeAccountDialog$2.runGetCode(onAction);
            }
            case 7 -> {
                return UserInfoDialogKt$VerifyCodeAccountDialog$2.runConfirm(onAction);
            }
            case 8 -> {
                return RequestNotifyDialogKt.invokeDialogAction(onAction);
            }
            case 9 -> {
                return UserInfoDialogKt.invokeVerifyCodeAccountDismiss(onAction);
            }
            case 10 -> {
                return UserInfoDialogKt.invokeAccountExistPermissionDismiss(onAction);
            }
            case 11 -> {
                return UserInfoDialogKt.invokeAccountExistSubscriptDismiss(onAction);
            }
            case 12 -> {
                return UserInfoDialogKt.invokeCancelAccountTipDismiss(onAction);
            }
            case 13 -> {
                return UserInfoDialogKt.invokeCancelAccountSuccessDismiss(onAction);
            }
            default -> {
                return UserInfoDialogKt.invokeLogoutDialogDismiss(onAction);
            }
        }
    }
}
