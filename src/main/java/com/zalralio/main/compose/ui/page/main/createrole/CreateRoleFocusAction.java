/*
 * Holds a FocusManager and a SoftwareKeyboardController and, on invoke, hands both to a helper and
 * returns its result. Variant 0 uses the image-generation page's clearFocusAndHide, and any other
 * value uses the create-role page's clearFocusAndHideKeyboard.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;

public final class CreateRoleFocusAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final FocusManager focusManager;
    public final SoftwareKeyboardController keyboardController;

    /**
     * The int comes last here; both helpers take the same two argument types in the same order.
     */
    public CreateRoleFocusAction(FocusManager focusManager, SoftwareKeyboardController softwareKeyboardController, int i) {
        this.variant = i;
        this.focusManager = focusManager;
        this.keyboardController = softwareKeyboardController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIGenerationImagePageKt$AIGenerationImagePage$1.clearFocusAndHide(this.focusManager, this.keyboardController);
            default:
                return CreateAIRolePageKt$CreateAIRolePage$3.clearFocusAndHideKeyboard(this.focusManager, this.keyboardController);
        }
    }
}
