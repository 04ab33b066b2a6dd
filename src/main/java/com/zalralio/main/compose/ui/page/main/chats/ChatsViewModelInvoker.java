package com.zalralio.main.compose.ui.page.main.chats;

import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController;

import kotlin.jvm.functions.Function0;

public final class ChatsViewModelInvoker implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    /**
     * Must be a ChatsViewModel for variants 0 to 2 and an ExoPlayerController for any other value.
     * The cast is deferred to invoke, so a wrong pairing throws ClassCastException only when run.
     */
    public final Object target;

    public ChatsViewModelInvoker(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChatsListViewKt.dismissChatDialog((ChatsViewModel) this.target);
            case 1:
                return ChatsListViewKt.dismissDeleteChatDialog((ChatsViewModel) this.target);
            case 2:
                return ChatsModulePageKt.resetLoading((ChatsViewModel) this.target);
            default:
                return DTExoPlayerKt.clearVideoSurface((ExoPlayerController) this.target);
        }
    }
}
