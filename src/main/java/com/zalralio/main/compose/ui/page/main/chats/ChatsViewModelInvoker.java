/*
 * Holds one target object and, on invoke, either calls a ChatsViewModel to close a chats-screen
 * piece or clears an ExoPlayerController's video surface. The variant decides both the cast and
 * the call.
 */
package com.zalralio.main.compose.ui.page.main.chats;

import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatsViewModelInvoker implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object target;

    public ChatsViewModelInvoker(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lambdas of ChatsListView's two dialogs, ChatsModulePage's loading overlay and
        // ComposeExoPlayer's surface-destroyed callback.
        switch (this.variant) {
            // Variants 0 to 2 require the target to be a ChatsViewModel, and a wrong type fails
            // only when invoke runs.
            case 0:
                ((ChatsViewModel) this.target).showChatDialog(null);
                return Unit.INSTANCE;
            case 1:
                ((ChatsViewModel) this.target).showDelChatDialog(null);
                return Unit.INSTANCE;
            case 2:
                ((ChatsViewModel) this.target).showLoading(false);
                return Unit.INSTANCE;
            // Any value from 3 up, or below 0, expects an ExoPlayerController and sets its video
            // surface to null.
            default:
                ((ExoPlayerController) this.target).setVideoSurface(null);
                return Unit.INSTANCE;
        }
    }
}
