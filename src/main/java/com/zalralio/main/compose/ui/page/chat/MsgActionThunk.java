/*
 * Zero-argument callback that forwards one captured message record to one of four ChatViewModel
 * actions, chosen by $id at construction. A single class can therefore serve as the selection,
 * delete-video, delete and retry handlers.
 */
package com.zalralio.main.compose.ui.page.chat;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                // Only this branch returns the view model's result instead of Unit, so callers of
                // case 0 can read that value.
                return this.$viewModel.isShowMsgSelectedPopup(this.$msgRecord);
            case 1:
                this.$viewModel.showDeleteVideoPop(this.$msgRecord);
                return Unit.INSTANCE;
            case 2:
                this.$viewModel.onDeleteMsg(this.$msgRecord);
                return Unit.INSTANCE;
            // Any id other than 0, 1 or 2, negatives included, retries the send.
            default:
                this.$viewModel.onRetrySendMsg(this.$msgRecord);
                return Unit.INSTANCE;
        }
    }
}
