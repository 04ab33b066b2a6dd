/*
 * Wraps one Compose State as a no-argument reader, returning what readState or readStateValue
 * gives for it, chosen by kind.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateReaderThunk implements Function0 {
    public final int kind;
    public final State state;

    public StateReaderThunk(State state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatPageKt.readState(this.state);
            // Any kind other than 0 uses readStateValue.
            default:
                return ChatPageKt.readStateValue(this.state);
        }
    }
}
