/*
 * Wraps one captured object as a no-argument action. Kind 0 scrolls a LazyListState to the end,
 * and any other kind applies settings to a Window.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.view.Window;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class ScrollOrWindowThunk implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must be a LazyListState when kind is 0 and a Window otherwise, matching invoke's
     * casts.
     */
    public ScrollOrWindowThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatPageKt.scrollToEnd((LazyListState) this.target);
            default:
                return ChatPageKt.applyWindow((Window) this.target);
        }
    }
}
