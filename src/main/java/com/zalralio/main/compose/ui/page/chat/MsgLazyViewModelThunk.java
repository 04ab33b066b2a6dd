/*
 * Zero-argument callback with two constructors that fill the same eight fields with different
 * argument sets. One set serves a message-type click in the chat, and the other is forwarded to
 * ViewModelLazyKt.a with a KClass, store and Qualifier. The constructor fixes $id. invoke casts
 * each field back to the type that constructor stored, so each constructor's field mapping must
 * match the casts in its switch branch.
 */
package com.zalralio.main.compose.ui.page.chat;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zalralio.main.db.table.MsgRecord;

import g2.G_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class MsgLazyViewModelThunk implements Function0 {
    // 0: message type click, 1: lazy view model creation
    public final int $id;
    /**
     * $onChange and weight hold a Function0 in both forms. The five Object fields change type with
     * $id: requestKey, for example, holds a ChatViewModel for id 0 and a ComponentActivity for id
     * 1.
     */
    public final Function0 $onChange;
    public final Object completeTagAction;
    public final Object openRoleProfilePage;
    public final Object parameterIndex;
    public final Object requestKey;
    public final Object roleDetailContent;
    public final Object textSelectionState;
    public final Function0 weight;

    /**
     * Stores the keyboard controller in parameterIndex, the view model in requestKey, the record
     * in openRoleProfilePage and the activity in completeTagAction. The G_2 goes into
     * textSelectionState and the Function2 into roleDetailContent.
     */
    public MsgLazyViewModelThunk(SoftwareKeyboardController softwareKeyboardController, ChatViewModel chatViewModel, MsgRecord msgRecord, Activity dataReportAct, Function0 isMsgSelectedPopupShown, Function0 showReportPage, G_2 scope, Function2 handleMsgVoiceTo2Text) {
        this.$id = 0;
        this.parameterIndex = softwareKeyboardController;
        this.requestKey = chatViewModel;
        this.openRoleProfilePage = msgRecord;
        this.completeTagAction = dataReportAct;
        this.$onChange = isMsgSelectedPopupShown;
        this.weight = showReportPage;
        this.textSelectionState = scope;
        this.roleDetailContent = handleMsgVoiceTo2Text;
    }

    /**
     * The owner, activity, KClass and store take the same four fields as the other form. The
     * String goes into textSelectionState and the Qualifier into roleDetailContent.
     */
    public MsgLazyViewModelThunk(Function0 onChange, ViewModelStoreOwner viewModelStoreOwner, ComponentActivity componentActivity, KClass kClass, ViewModelStore viewModelStore, String str, Qualifier qualifier, Function0 weight) {
        this.$id = 1;
        this.$onChange = onChange;
        this.parameterIndex = viewModelStoreOwner;
        this.requestKey = componentActivity;
        this.openRoleProfilePage = kClass;
        this.completeTagAction = viewModelStore;
        this.textSelectionState = str;
        this.roleDetailContent = qualifier;
        this.weight = weight;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Returns handleMsgTypeClick's result directly. A field holding the wrong type
                // throws ClassCastException here, not at construction.
                return MsgKt.handleMsgTypeClick((SoftwareKeyboardController) this.parameterIndex, (ChatViewModel) this.requestKey, (MsgRecord) this.openRoleProfilePage, (Activity) this.completeTagAction, this.$onChange, this.weight, (G_2) this.textSelectionState, (Function2) this.roleDetailContent);
            default:
                // The argument order follows this constructor's parameter order, with the two
                // Function0 fields first and last.
                return ViewModelLazyKt.a(this.$onChange, (ViewModelStoreOwner) this.parameterIndex, (ComponentActivity) this.requestKey, (KClass) this.openRoleProfilePage, (ViewModelStore) this.completeTagAction, (String) this.textSelectionState, (Qualifier) this.roleDetailContent, this.weight);
        }
    }
}
