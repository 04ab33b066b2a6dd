/*
 * Restart callback that replays one captured string into either MsgKt.WaitingMessage or
 * ImagePreview when the Compose runtime invokes it with a Composer.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.AIImageResultPageKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class MsgComposableWrapper implements Function2 {
    // Chooses which composable invoke() recomposes
    public final int $id;
    public final String $text;
    /**
     * Captured changed mask of the target. invoke sets its lowest bit before updateChangedFlags,
     * so 4 becomes 5.
     */
    public final int $$changed;

    public MsgComposableWrapper(String text, int changed, int id) {
        this.$id = id;
        this.$text = text;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object changed) {
        // The selector is read into a local named $changed, while the runtime's changed argument
        // is unboxed into changed2.
        int $changed = this.$id;
        // Both casts run before the switch, so a non-Composer or non-Integer argument throws
        // ClassCastException whichever target is chosen.
        Composer $this$MsgSavedRecompose = (Composer) $composer;
        int changed2 = ((Integer) changed).intValue();
        switch ($changed) {
            case 0:
                MsgKt.WaitingMessage(this.$text, $this$MsgSavedRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Every id other than 0 shows the image preview and passes $text to it.
            default:
                AIImageResultPageKt.ImagePreview(this.$text, $this$MsgSavedRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
