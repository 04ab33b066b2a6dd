/*
 * Restart lambda shared by four confirm dialogs driven by a visibility flag: notify request,
 * cancel-account tip, cancel-account success and logout. It captures the visible flag, the confirm
 * and dismiss callbacks and the change flags. invoke passes them into the composable chosen by
 * classId with the force bit set.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ConfirmDialogContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Parameter order is confirm, visible, dismiss, flags, selector, so swapping the first and
     * third arguments swaps which callback acts as confirm and which as dismiss.
     */
    public ConfirmDialogContentLambda(Function0 function0, boolean z, Function0 function02, int i, int i2) {
        this.classId = i2;
        this.visible = z;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                RequestNotifyDialogKt.RequestNotifyDialog(visible, onConfirm, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                UserInfoDialogKt.CancelAccountDialogTip(visible, onConfirm, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 2 -> {
                UserInfoDialogKt.CancelAccountSuccessDialog(visible, onConfirm, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Every classId other than 0, 1 or 2 draws LogoutDialog.
            default -> {
                UserInfoDialogKt.LogoutDialog(visible, onConfirm, onDismiss, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
