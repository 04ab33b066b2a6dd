/*
 * Binds a ChatViewModel to a one-argument handler. Kind 0 sets up a disposable effect from its
 * scope, and any other kind handles changed input text.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.jvm.functions.Function1;

public final class ViewModelEffectHandler implements Function1 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ViewModelEffectHandler(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Used as a DisposableEffect body. The result of disposeEffect is returned to
                // Compose as the effect's result.
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                return ChatPageKt.disposeEffect(this.viewModel, effectScope);
            default:
                String it = (String) obj;
                return ChatPageKt.onInputChanged(this.viewModel, it);
        }
    }
}
