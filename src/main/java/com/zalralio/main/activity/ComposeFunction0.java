/*
 * Packs five captured values and a kind into one Function0. When invoked, it runs an update
 * download, an update confirmation, a chat send or a user-info submit. The field names fit only
 * kind 2; the other kinds reuse the same slots for different types, as the casts in invoke() show.
 * The typed constructor always sets kind 2, while the generic one takes any kind and requires a
 * MutableState in the last slot.
 */
package com.zalralio.main.activity;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.zalralio.main.bean.VersionBean;
import com.zalralio.main.compose.ui.page.about.AboutMePageKt;
import com.zalralio.main.compose.ui.page.about.AboutViewModel;
import com.zalralio.main.compose.ui.page.chat.ChatBottomInputBarKt;
import com.zalralio.main.compose.ui.page.chat.ChatViewModel;
import com.zalralio.main.compose.ui.page.main.mine.ChangeUserInfoScreenKt;
import com.zalralio.main.compose.ui.page.main.mine.SvChangeUserInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeFunction0 implements Function0 {
    public final int kind;
    public final Object context;
    public final Object focusManager;
    public final Object keyboardController;
    public final Object viewModel;
    public final Object onDone;

    /**
     * This is the only way to build kind 2, because that case casts onDone to Function0, which the
     * other constructor's MutableState parameter cannot supply.
     */
    public ComposeFunction0(FocusManager focusManager, SoftwareKeyboardController keyboardController, ChatViewModel viewModel, Context context, Function0 onDone) {
        this.kind = 2;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.viewModel = viewModel;
        this.context = context;
        this.onDone = onDone;
    }

    /**
     * Used for kind 0, kind 1 and the default case. Arguments fill the slots in declared order,
     * whatever their real types, so each caller must match the casts of its case.
     */
    public ComposeFunction0(Object context, Object focusManager, Object keyboardController, Object viewModel, MutableState onDone, int kind) {
        this.kind = kind;
        this.context = context;
        this.focusManager = focusManager;
        this.keyboardController = keyboardController;
        this.viewModel = viewModel;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // In this case focusManager holds the MainActivity receiver, keyboardController the
            // VersionBean and viewModel the Activity. It returns Unit because startUpdateDownload
            // gives no value.
            case 0:
                ((MainActivity) this.focusManager).startUpdateDownload((Context) this.context, (VersionBean) this.keyboardController, (Activity) this.viewModel, (MutableState) this.onDone);
                return Unit.INSTANCE;
            // In this case focusManager holds the AboutViewModel, keyboardController the
            // VersionBean and viewModel the Activity.
            case 1:
                return AboutMePageKt.onUpdateConfirmed((Context) this.context, (AboutViewModel) this.focusManager, (VersionBean) this.keyboardController, (Activity) this.viewModel, (MutableState) this.onDone);
            case 2:
                return ChatBottomInputBarKt.onSendClick((FocusManager) this.focusManager, (SoftwareKeyboardController) this.keyboardController, (ChatViewModel) this.viewModel, (Context) this.context, (Function0) this.onDone);
            // Any kind other than 0 to 2 ends here. In this case context holds the FocusManager,
            // focusManager the keyboard controller and keyboardController the String to submit.
            default:
                return ChangeUserInfoScreenKt.submitUserInfo((FocusManager) this.context, (SoftwareKeyboardController) this.focusManager, (String) this.keyboardController, (SvChangeUserInfoViewModel) this.viewModel, (MutableState) this.onDone);
        }
    }
}
