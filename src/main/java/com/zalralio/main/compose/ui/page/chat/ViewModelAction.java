/*
 * Binds a ChatViewModel to one of ten chat actions chosen by kind, so a UI event can trigger it
 * without arguments: send, input, back, more, selection, refresh, dialog or message actions.
 */
package com.zalralio.main.compose.ui.page.chat;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final ChatViewModel viewModel;

    /**
     * The caller picks kind, and the same view model instance is passed to whichever handler that
     * kind selects.
     */
    public ViewModelAction(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ChatBottomInputBarKt.onSendClick(this.viewModel);
            case 1:
                return ChatBottomInputBarKt.onInputClick(this.viewModel);
            case 2:
                return ChatPageKt.onBack(this.viewModel);
            case 3:
                return ChatPageKt.onMore(this.viewModel);
            case 4:
                return ChatPageKt.onClearSelection(this.viewModel);
            case 5:
                return ChatPageKt.onRefresh(this.viewModel);
            case 6:
                return ChatPageKt.onDismissDialog(this.viewModel);
            case 7:
                return ChatPageKt.onConfirmDialog(this.viewModel);
            case 8:
                return MsgKt.onMsgAction(this.viewModel);
            // Any kind other than 0 to 8, including negatives, reaches onMsgCancel.
            default:
                return MsgKt.onMsgCancel(this.viewModel);
        }
    }
}
