/*
 * No-argument handler for the character image input sheet that pairs a State with either a send
 * callback or a prefix string, depending on classId.
 */
package com.zalralio.main.compose.ui.dialog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputStateLambda implements Function0 {
    // Selects which handler this lambda runs.
    public final int classId;
    // A Function1 for the first handler, a String for the other.
    public final Object value;
    public final State state;

    /**
     * obj must match i: a Function1 for 0 and a String for any other value, or the cast in invoke
     * throws ClassCastException.
     */
    public InputStateLambda(Object obj, State state, int i) {
        this.classId = i;
        this.value = obj;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0 -> {
                return CharacterImageInputBottomSheetKt$CharacterImageInputBottomSheet$2.invokeSendMsg((Function1) this.value, state);
            }
            default -> {
                // The default branch also needs state to be a MutableState, because the State is
                // downcast before the call.
                String prefix = (String) this.value;
                return CharacterImageInputBottomSheetKt.textWithoutPrefix((MutableState) state, prefix);
            }
        }
    }
}
