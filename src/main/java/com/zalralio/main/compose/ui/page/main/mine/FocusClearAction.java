/*
 * Clears focus and hides the software keyboard for one of four screens by handing the captured
 * FocusManager and SoftwareKeyboardController to that screen's helper. kind picks the helper: 0 is
 * bind email, 1 change user info, 2 check existing account password, and any other value create
 * account.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class FocusClearAction implements Function0 {
    // selects which lambda body this instance runs
    public final int kind;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;

    /**
     * The two-argument constructor always builds kind 1, the change-user-info helper.
     */
    public FocusClearAction(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController) {
        this.kind = 1;
        this.keyboardController = softwareKeyboardController;
        this.focusManager = focusManager;
    }

    /**
     * Takes the same two objects in the same order plus an explicit kind. Any int is accepted, and
     * values other than 0 to 2 fall to the create-account branch.
     */
    public FocusClearAction(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, int i) {
        this.kind = i;
        this.focusManager = focusManager;
        this.keyboardController = softwareKeyboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusManager focusManager = this.focusManager;
                return BindEmailScreenKt.clearFocusAndHideKeyboard(focusManager, this.keyboardController);
            case 1:
                SoftwareKeyboardController softwareKeyboardController = this.keyboardController;
                return ChangeUserInfoScreenKt.hideKeyboardAndClearFocus(this.focusManager, softwareKeyboardController);
            case 2:
                FocusManager focusManager2 = this.focusManager;
                return CheckExistAccountPwdScreenKt.clearFocusAndHideKeyboard(focusManager2, this.keyboardController);
            default:
                FocusManager focusManager3 = this.focusManager;
                return CreateAccountScreenKt.clearFocusAndHideKeyboard(focusManager3, this.keyboardController);
        }
    }
}
