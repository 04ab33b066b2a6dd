/*
 * Implements a composable body that renders the chat input bar or the input field from the same
 * FocusRequester, Modifier, view model and action. Two constructors take the same types in
 * different orders, and that order alone decides kind and so which function invoke calls. The
 * stored changed and defaults masks are passed through unchanged, together with the int that
 * Compose supplies. The callee's own result is returned.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FocusInputLambda implements Function2 {
    public final int kind;
    public final FocusRequester focusRequester;
    public final Function0 onAction;
    public final Modifier modifier;
    public final ChatViewModel viewModel;
    public final int changed;
    /**
     * Default-argument mask stored at construction. It is passed as is to the input function.
     */
    public final int defaults;

    /**
     * The Modifier-second order sets kind 1, which leads to inputField.
     */
    public FocusInputLambda(FocusRequester focusRequester, Modifier modifier, ChatViewModel chatViewModel, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.focusRequester = focusRequester;
        this.modifier = modifier;
        this.viewModel = chatViewModel;
        this.onAction = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * The Function0-second order sets kind 0, which leads to inputBar. Swapping arguments between
     * these constructors changes which composable is drawn.
     */
    public FocusInputLambda(FocusRequester focusRequester, Function0 function0, Modifier modifier, ChatViewModel chatViewModel, int i, int i2) {
        this.kind = 0;
        this.focusRequester = focusRequester;
        this.onAction = function0;
        this.modifier = modifier;
        this.viewModel = chatViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // Unlike the Unit-returning lambdas in this package, this one does not touch the
                // masks. It forwards changed, defaults and the incoming int to the callee and
                // returns whatever that call returns.
                return ChatBottomInputBarKt.inputBar(this.focusRequester, this.modifier, this.viewModel, this.onAction, this.changed, this.defaults, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                return ChatBottomInputBarKt.inputField(this.focusRequester, this.modifier, this.viewModel, this.onAction, this.changed, this.defaults, composer2, intValue2);
        }
    }
}
