/*
 * Restart callback for two composables that take a Modifier, two Function0 callbacks and two int
 * masks. When the Compose runtime invokes it with a Composer, it replays the captured arguments
 * into DeletePopup or LoginHelp. The target is fixed by $id at construction. One field set serves
 * both targets, so the two signatures must keep the same parameter order.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChatPopupComposable implements Function2 {
    /**
     * Captured changed mask. invoke sets its lowest bit before passing it through
     * updateChangedFlags.
     */
    public final int $compoundHashKey;
    /**
     * Passed through unchanged as the final int argument of either target.
     */
    public final int $dirty;
    public final Function0 $onBeautifyChange;
    public final Function0 $onDelChange;
    public final Modifier $modifier;
    // Chooses which composable invoke() recomposes
    public final int $id;

    public ChatPopupComposable(Modifier $modifier, Function0 $onBeautifyChange, Function0 $onDelChange, int compoundHashKey, int dirty, int id) {
        this.$id = id;
        this.$modifier = $modifier;
        this.$onBeautifyChange = $onBeautifyChange;
        this.$onDelChange = $onDelChange;
        this.$compoundHashKey = compoundHashKey;
        this.$dirty = dirty;
    }

    /**
     * The composer and changed flags arrive as Object, and the casts throw ClassCastException if
     * the caller passes anything else. Any $id other than 0 recomposes LoginHelp.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object changed) {
        switch (this.$id) {
            case 0:
                Composer $this$MsgSavedRecompose = (Composer) $composer;
                int $changed = ((Integer) changed).intValue();
                // A captured mask of 6, for example, becomes 7 before updateChangedFlags. The
                // Composer comes from the runtime call, not from the constructor.
                DeletePopupKt.DeletePopup(this.$modifier, this.$onBeautifyChange, this.$onDelChange, $this$MsgSavedRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1), this.$dirty);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) $composer;
                int $changed2 = ((Integer) changed).intValue();
                LoginScreenKt.LoginHelp(this.$modifier, this.$onBeautifyChange, this.$onDelChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.$compoundHashKey | 1), this.$dirty);
                return Unit.INSTANCE;
        }
    }
}
