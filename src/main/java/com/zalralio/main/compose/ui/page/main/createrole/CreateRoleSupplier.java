/*
 * A stateless no-argument action whose variant picks doNothing, doNothingLoading, emptyAction or
 * SelectVoiceViewModel.createExoPlayer and returns that call's result. Any value from 3 up reaches
 * createExoPlayer.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import kotlin.jvm.functions.Function0;

public final class CreateRoleSupplier implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;

    public CreateRoleSupplier(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AIImageResultPageKt.doNothing();
            case 1:
                return AIImageResultPageKt.doNothingLoading();
            case 2:
                return CreateAIRolePageKt.emptyAction();
            default:
                return SelectVoiceViewModel.createExoPlayer();
        }
    }
}
