/*
 * Computes list item keys from an index and an item. Kind 0 keys chat messages and any other kind
 * keys reply strings.
 */
package com.zalralio.main.compose.ui.page.chat;

import com.zalralio.main.db.result.MsgWithReply;

import kotlin.jvm.functions.Function2;

public final class MsgIndexHandler implements Function2 {
    public final int kind;

    public MsgIndexHandler(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The cast happens before the switch, so every kind requires an Integer first argument.
        int index = ((Number) ((Integer) obj)).intValue();
        switch (i) {
            case 0:
                return ChatPageKt$ChatPage$8.msgKey(index, (MsgWithReply) obj2);
            default:
                String str = (String) obj2;
                return AIReplyViewKt.replyKey(index, str);
        }
    }
}
