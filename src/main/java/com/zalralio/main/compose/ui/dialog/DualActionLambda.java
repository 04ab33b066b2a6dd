/*
 * Click handler that carries both a confirm and a dismiss callback and hands the pair to one of
 * five dialog helpers chosen by classId. Each helper receives onConfirm first and onDismiss
 * second. Any classId outside 0 to 3 reaches the logout helper.
 */
package com.zalralio.main.compose.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class DualActionLambda implements Function0 {
    // Selects which handler this lambda runs.
    public final int classId;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public DualActionLambda(Function0 function0, Function0 function02, int i) {
        this.classId = i;
        this.onConfirm = function0;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return RequestNotifyDialogKt$RequestNotifyDialog$2.runConfirmAndDismiss(onConfirm, onDismiss);
            }
            case 1 -> {
                return UserInfoDialogKt$AccountExistPermissionDialog$2.onNextClick(onConfirm, onDismiss);
            }
            case 2 -> {
                return UserInfoDialogKt$CancelAccountDialogTip$2.dismissAndConfirm(onConfirm, onDismiss);
            }
            case 3 -> {
                return UserInfoDialogKt$CancelAccountSuccessDialog$2.runConfirmAndDismiss(onConfirm, onDismiss);
            }
            default -> {
                return UserInfoDialogKt$LogoutDialog$2.runConfirmAndDismiss(onConfirm, onDismiss);
            }
        }
    }
}
