/*
 * Restart lambda for three text-entry composables, each taking a string, a confirm callback and a
 * value-change callback: the character image input sheet, the AI image prompt dialog and the user
 * info text field. The two constructors differ only in argument order and in whether the selector
 * is supplied. invoke restores each callee's parameter order, so UserInfoTextField gets the change
 * callback before the confirm one.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.dialog.ModifyAIImagePromptDialogKt;
import com.zalralio.main.compose.ui.page.main.mine.ChangeUserInfoScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class PromptInputContentLambda implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int classId;
    public final String text;
    public final Function0 onConfirm;
    public final Function1 onValueChange;
    public final int flags;

    /**
     * Here i is the change flags and i2 the selector; a selector of 2 or more reaches
     * UserInfoTextField, the same target the other overload always uses.
     */
    public PromptInputContentLambda(String string, Function0 function0, Function1 function1, int i, int i2) {
        this.classId = i2;
        this.text = string;
        this.onConfirm = function0;
        this.onValueChange = function1;
        this.flags = i;
    }

    /**
     * This overload takes the change callback before the confirm callback and fixes classId at 2.
     * It therefore always reaches the default branch, UserInfoTextField.
     */
    public PromptInputContentLambda(String string, Function1 function1, Function0 function0, int i) {
        this.classId = 2;
        this.text = string;
        this.onValueChange = function1;
        this.onConfirm = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (classId) {
            case 0 -> {
                // Cases 0 and 1 pass onConfirm before onValueChange, matching those composables'
                // parameter order; the default branch passes them the other way round.
                CharacterImageInputBottomSheetKt.CharacterImageInputBottomSheet(text, onConfirm, onValueChange, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                ModifyAIImagePromptDialogKt.ModifyAIImagePromptDialog(text, onConfirm, onValueChange, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            default -> {
                ChangeUserInfoScreenKt.UserInfoTextField(text, onValueChange, onConfirm, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
