/*
 * Passes each FocusState change, together with a captured MutableState, to one focus handler in
 * DTTextFieldKt picked by kind. One instance always feeds the same MutableState to the same
 * handler.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class TextFieldFocusFunction1 implements Function1 {
    // Selects which text field's focus handler invoke forwards to
    public final int kind;
    public final MutableState focusState;

    public TextFieldFocusFunction1(MutableState mutableState, int kind) {
        this.kind = kind;
        this.focusState = mutableState;
    }

    @Override
    public final Object invoke(Object object) {
        object = (FocusState)object;
        MutableState mutableState = this.focusState;
        // Kind 0 maps to onColumnGroupFocusChanged, 1 to onRowGroupValueFocusChanged, 2 to
        // onRowGroupFocusChanged, 3 to onTextFieldFocusChanged and 4 to
        // onIconTextFieldFocusChanged. Any other kind reaches onNoBorderFocusChanged.
        switch (this.kind) {
            default:
                return DTTextFieldKt.onNoBorderFocusChanged(mutableState, (FocusState)object);
            case 4: 
                return DTTextFieldKt.onIconTextFieldFocusChanged(mutableState, (FocusState)object);
            case 3: 
                return DTTextFieldKt.onTextFieldFocusChanged(mutableState, (FocusState)object);
            case 2: 
                return DTTextFieldKt.onRowGroupFocusChanged(mutableState, (FocusState)object);
            case 1: 
                return DTTextFieldKt.onRowGroupValueFocusChanged(mutableState, (FocusState)object);
            case 0: 
        }
        return DTTextFieldKt.onColumnGroupFocusChanged(mutableState, (FocusState)object);
    }
}
