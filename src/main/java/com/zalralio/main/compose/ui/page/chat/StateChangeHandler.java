/*
 * Handles one-argument callbacks that update a captured Compose state. Kind 0 writes a Boolean
 * into it, and any other kind reports a size change.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class StateChangeHandler implements Function1 {
    public final int kind;
    /**
     * Declared as MutableState. For the size branch it must also be a MutableIntState, because
     * invoke casts it.
     */
    public final MutableState state;

    public StateChangeHandler(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                boolean it = ((Boolean) obj).booleanValue();
                return AIReplyViewKt$AIReplyView$1$1$1$4.updateState(this.state, it);
            // The argument is cast from Object back to IntSize, which reaches this call as the
            // boxed form of the value class.
            default:
                return ChatPageKt$ChatPage$8.onSizeChanged((MutableIntState) this.state, (IntSize) obj);
        }
    }
}
