package com.zalralio.main.compose.ui.page.chat;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.jvm.functions.Function0;

/**
 * No-argument callback bound to one view model and one message record. $id 0 to 2 select an
 * action, and any other value retries sending the message.
 */
public final class MsgActionThunk implements Function0 {
    // Chooses which message action invoke() runs
    public final int $id;
    public final ChatViewModel $viewModel;
    public final MsgRecord $msgRecord;

    public MsgActionThunk(ChatViewModel chatViewModel, MsgRecord msgRecord, int id) {
        this.$id = id;
        this.$viewModel = chatViewModel;
        this.$msgRecord = msgRecord;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return MsgKt.isMsgSelectedPopupShown(this.$viewModel, this.$msgRecord);
            case 1:
                return MsgKt.showDeleteVideoPopup(this.$viewModel, this.$msgRecord);
            case 2:
                return MsgKt.deleteMsg(this.$viewModel, this.$msgRecord);
            default:
                return MsgKt.retrySendMsg(this.$viewModel, this.$msgRecord);
        }
    }
}
