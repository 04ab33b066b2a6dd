/*
 * Turns one selection callback into six click handlers. Cases 0 to 3 cover three selections and an
 * empty selection in the character image sheet, and cases 4 and above cover girls or guys in the
 * create-role sheet. Each case passes the same onSelect, and only the selector differs between
 * them.
 */
package com.zalralio.main.compose.ui.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PickerCallbackLambda implements Function0 {
    // Selects which click handler this lambda runs.
    public final int classId;
    public final Function1 onSelect;

    public PickerCallbackLambda(Function1 function1, int i) {
        this.classId = i;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return CharacterImageBottomSheetKt$CharacterImageBottomSheet$1.selection1Click(onSelect);
            }
            case 1 -> {
                return CharacterImageBottomSheetKt$CharacterImageBottomSheet$1.selection2Click(onSelect);
            }
            case 2 -> {
                return CharacterImageBottomSheetKt$CharacterImageBottomSheet$1.selection3Click(onSelect);
            }
            case 3 -> {
                return CharacterImageBottomSheetKt$CharacterImageBottomSheet$1.emptySelectionClick(onSelect);
            }
            case 4 -> {
                return CreateAIRoleBottomSheetKt.selectGirls(onSelect);
            }
            // Any classId outside 0 to 4 selects guys.
            default -> {
                return CreateAIRoleBottomSheetKt.selectGuys(onSelect);
            }
        }
    }
}
