/*
 * Implements a one-argument handler for keyboard and text input in the chat. It forwards the view
 * model, a Context and a stored callback, together with the incoming argument, to one of three
 * handlers, chosen by kind. Kind 0 takes a KeyboardActionScope, and the other kinds take the input
 * String.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import androidx.compose.foundation.text.KeyboardActionScope;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyboardSubmitHandler implements Function1 {
    public final int kind;
    public final ChatViewModel viewModel;
    public final Context context;
    /**
     * Typed as the common Function supertype so it can hold a Function0 for kinds 0 and 1 or a
     * Function1 for kind 2. Each branch casts it back.
     */
    public final Function callback;

    /**
     * Fixes kind at 2 and requires a Function1 callback, which onSubmitText receives along with
     * the Context before the view model.
     */
    public KeyboardSubmitHandler(Context context, ChatViewModel chatViewModel, Function1 function1) {
        this.kind = 2;
        this.context = context;
        this.viewModel = chatViewModel;
        this.callback = function1;
    }

    /**
     * The caller picks kind 0 or 1, both with a Function0 callback. Any other value here reaches
     * the default branch, which casts the callback to Function1.
     */
    public KeyboardSubmitHandler(ChatViewModel chatViewModel, Context context, Function0 function0, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
        this.context = context;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            // Invoked as the keyboard action handler, so the argument is the KeyboardActionScope
            // and not text.
            case 0:
                Function0 callback = (Function0) this.callback;
                KeyboardActionScope scope = (KeyboardActionScope) obj;
                return ChatBottomInputBarKt.onKeyboardSend(this.viewModel, this.context, callback, scope);
            case 1:
                Function0 callback2 = (Function0) this.callback;
                String inputStr = (String) obj;
                return MsgKt.onMsgInput(this.viewModel, this.context, callback2, inputStr);
            default:
                Function1 callback3 = (Function1) this.callback;
                String inputStr2 = (String) obj;
                return ChatPageKt.onSubmitText(this.context, this.viewModel, callback3, inputStr2);
        }
    }
}
