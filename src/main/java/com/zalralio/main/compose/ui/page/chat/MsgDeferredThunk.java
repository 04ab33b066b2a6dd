package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the view model, context, record and change listener until it is invoked. $id 0 plays the
 * text as audio, and every other value sends a photo request for the record's prompt.
 */
public final class MsgDeferredThunk implements Function0 {
    public final Context $context;
    // Chooses which message action invoke() runs
    public final int $id;
    public final Function0 $onChange;
    public final MsgRecord $msgRecord;
    public final ChatViewModel $viewModel;

    public MsgDeferredThunk(ChatViewModel chatViewModel, Context context, MsgRecord $msgRecord, Function0 $onChange, int id) {
        this.$id = id;
        this.$viewModel = chatViewModel;
        this.$context = context;
        this.$msgRecord = $msgRecord;
        this.$onChange = $onChange;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                this.$viewModel.text2Audio(this.$context, this.$msgRecord, this.$onChange);
                return Unit.INSTANCE;
            default:
                this.$viewModel.sendRequestPhotoMsg(this.$context, this.$msgRecord.getPrompt(), this.$onChange);
                return Unit.INSTANCE;
        }
    }
}
