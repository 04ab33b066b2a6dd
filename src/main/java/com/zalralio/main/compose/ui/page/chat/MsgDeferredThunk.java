package com.zalralio.main.compose.ui.page.chat;

import android.content.Context;

import com.zalralio.main.db.table.MsgRecord;

import kotlin.jvm.functions.Function0;

/**
 * Holds the view model, context, record and change listener until it is invoked. $id 0 plays the
 * text as audio, and every other value sends a photo request with the same arguments.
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
                return MsgKt.text2AudioPlay(this.$viewModel, this.$context, this.$msgRecord, this.$onChange);
            default:
                return MsgKt.sendPhotoRequest(this.$viewModel, this.$context, this.$msgRecord, this.$onChange);
        }
    }
}
