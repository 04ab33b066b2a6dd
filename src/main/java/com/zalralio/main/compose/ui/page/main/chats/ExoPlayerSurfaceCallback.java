/*
 * Receives a Surface as its only argument and routes it by variant. Variant 0 passes a stored
 * Function0 with the surface to the surface-destroyed helper, and any other value binds the
 * surface to a stored ExoPlayerController.
 */
package com.zalralio.main.compose.ui.page.main.chats;

import android.view.Surface;

import com.zalralio.main.compose.ui.page.main.video.ExoPlayerController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExoPlayerSurfaceCallback implements Function1 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object target;

    public ExoPlayerSurfaceCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Both the target and the argument are cast here, so a wrong-typed value throws
                // ClassCastException only at call time.
                return DTExoPlayerKt$ComposeExoPlayer$onSurfaceInitialized$1$1$1.runOnSurfaceDestroyed((Function0) this.target, (Surface) obj);
            default:
                return DTExoPlayerKt.bindVideoSurface((ExoPlayerController) this.target, (Surface) obj);
        }
    }
}
