/*
 * Wraps a view model and two captured objects as a no-argument action for list events, sending a
 * message or selecting a message, chosen by kind. The source and payload slots change type with
 * kind.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.jvm.functions.Function0;

public final class KeyboardActionLambda implements Function0 {
    public final int kind;
    public final Object source;
    public final ChatViewModel viewModel;
    public final Object payload;

    /**
     * The caller sets kind. Kind 0 expects two State objects, and kind 1 expects a Context as
     * source and a Function0 as payload.
     */
    public KeyboardActionLambda(ChatViewModel chatViewModel, Object obj, Object obj2, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.source = obj;
        this.payload = obj2;
    }

    /**
     * Fixes kind at 2, with the keyboard controller as source and the selected MsgRecord as
     * payload.
     */
    public KeyboardActionLambda(SoftwareKeyboardController softwareKeyboardController, ChatViewModel chatViewModel, MsgRecord msgRecord) {
        this.kind = 2;
        this.source = softwareKeyboardController;
        this.viewModel = chatViewModel;
        this.payload = msgRecord;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                State state = (State) this.source;
                State state2 = (State) this.payload;
                return ChatPageKt$ChatPage$8.onListEvent(this.viewModel, state, state2);
            case 1:
                Context context = (Context) this.source;
                Function0 it = (Function0) this.payload;
                return ChatBottomInputBarKt.onSend(this.viewModel, context, it);
            // Any kind from 2 up, including values passed to the general constructor, casts source
            // to SoftwareKeyboardController and payload to MsgRecord.
            default:
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.source;
                MsgRecord msgRecord = (MsgRecord) this.payload;
                return MsgKt.onMsgSelected(softwareKeyboardController, this.viewModel, msgRecord);
        }
    }
}
