/*
 * Wraps a pair of captured objects as a no-argument action and sends them to one of six chat,
 * reply or role handlers, chosen by kind. The meaning of the two Object slots depends on kind, and
 * invoke casts them to what that handler expects.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContextActionThunk implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The caller picks kind and must supply first and second of the types that kind's branch casts
     * to. For example, kind 3 needs a LazyListState and a State.
     */
    public ContextActionThunk(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Fixes kind at 2 and stores the arguments in reverse, the view model in second and the
     * callback in first. This matches the casts in case 2.
     */
    public ContextActionThunk(ChatViewModel chatViewModel, Function1 function1) {
        this.kind = 2;
        this.second = chatViewModel;
        this.first = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatPageKt$ChatPage$8.onStateCallback((Function1) this.first, (State) this.second);
            case 1:
                return AIReplyViewKt.replyContextAction((Context) this.first, (Function0) this.second);
            case 2:
                return ChatPageKt.onViewModelCallback((ChatViewModel) this.second, (Function1) this.first);
            case 3:
                return ChatPageKt.scrollWithState((LazyListState) this.first, (State) this.second);
            case 4:
                return ChatPageKt.hideKeyboard((SoftwareKeyboardController) this.first, (ChatViewModel) this.second);
            // Covers kind 5 and above. Here first is a String and second a Context, and they are
            // passed to roleTextAction in the opposite order.
            default:
                String str = (String) this.first;
                return RoleMsgKt.roleTextAction((Context) this.second, str);
        }
    }
}
