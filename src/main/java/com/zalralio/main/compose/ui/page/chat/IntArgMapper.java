/*
 * Casts its single argument to Integer and returns what transformIndex gives for it.
 */
package com.zalralio.main.compose.ui.page.chat;

import kotlin.jvm.functions.Function1;

public final class IntArgMapper implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ChatPageKt$ChatPage$8$1$4$1$1.transformIndex((Integer) obj);
    }
}
