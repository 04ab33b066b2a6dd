/*
 * Wraps a String payload and a Function1 as a no-argument action, either selecting an AI reply or
 * acting on role text.
 */
package com.zalralio.main.compose.ui.page.chat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReplyActionThunk implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String payload;

    /**
     * The constructor takes the String before the callback, and both handlers receive them in that
     * same order.
     */
    public ReplyActionThunk(int i, String str, Function1 function1) {
        this.kind = i;
        this.callback = function1;
        this.payload = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return AIReplyViewKt.selectReply(this.payload, this.callback);
            default:
                return RoleMsgKt.onRoleText(this.payload, this.callback);
        }
    }
}
