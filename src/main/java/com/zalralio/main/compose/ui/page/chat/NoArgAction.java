/*
 * Turns a kind number into a parameterless call to one of seven fixed functions in the chat
 * package: an initial value, a default action or a no-op, with no captured state.
 */
package com.zalralio.main.compose.ui.page.chat;

import kotlin.jvm.functions.Function0;

public final class NoArgAction implements Function0 {
    public final int kind;

    public NoArgAction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatViewModel$5$1.initialValue();
            case 1:
                return ChatViewModel.defaultAction();
            case 2:
                return DeletePopupKt.deleteNoOp();
            case 3:
                return MsgKt.msgNoOp();
            case 4:
                return MsgSelectedPopupKt.popupNoOp();
            case 5:
                return RoleMsgKt.roleNoOp();
            // Any kind other than 0 to 5 reaches roleDefaultNoOp.
            default:
                return RoleMsgKt.roleDefaultNoOp();
        }
    }
}
