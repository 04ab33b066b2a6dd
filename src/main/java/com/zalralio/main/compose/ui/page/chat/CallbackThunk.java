/*
 * Wraps one captured Function1 as a no-argument action and forwards it to one of five chat or
 * reply handlers, chosen by kind.
 */
package com.zalralio.main.compose.ui.page.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackThunk implements Function0 {
    public final int kind;
    public final Function1 callback;

    public CallbackThunk(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatPageKt$ChatPage$8.onItemClick(this.callback);
            case 1:
                return AIReplyViewKt.onReplyClick(this.callback);
            case 2:
                return AIReplyViewKt.onReplyClose(this.callback);
            case 3:
                return ChatPageKt.onCallbackClick(this.callback);
            // Any kind other than 0 to 3, including negative values, reaches onCallbackDismiss.
            default:
                return ChatPageKt.onCallbackDismiss(this.callback);
        }
    }
}
