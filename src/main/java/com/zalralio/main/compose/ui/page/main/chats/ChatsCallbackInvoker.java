/*
 * Turns one Function1 callback into a no-argument action for the chats screens. Variants 0 and 1
 * hand the callback to the chat dialog's top-up and delete helpers, and the remaining values hand
 * it to ChatsListView's login and product navigation helpers.
 */
package com.zalralio.main.compose.ui.page.main.chats;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatsCallbackInvoker implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Function1 callback;

    public ChatsCallbackInvoker(Function1 function1, int i) {
        this.variant = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChatDialogKt$ChatDialog$1.clickTopUp(this.callback);
            case 1:
                return ChatDialogKt$ChatDialog$1.clickDelete(this.callback);
            case 2:
                return ChatsListViewKt$ChatsListView$2$1$1$1.navigateToLogin(this.callback);
            // Values from 3 up, and all negatives, land on navigateToProduct.
            default:
                return ChatsListViewKt$ChatsListView$2$1$1$1.navigateToProduct(this.callback);
        }
    }
}
