/*
 * Carries the arguments of a page composable so they can be replayed with a Composer and a
 * changed-bits integer. The constructor used fixes kind: the Modifier constructor gives 0 and
 * forwards to DTPageKt.recomposeDTPage, and the MineAssetsViewModel constructor gives 1 and
 * forwards to MineAssetsScreenKt.favoriteListEntry. Both variants share untyped fields that hold
 * different types per kind and are cast back in invoke.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.page.assets.MineAssetsScreenKt;
import com.zalralio.main.compose.ui.page.assets.MineAssetsViewModel;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PageComposable2 implements Function2 {
    // 0: DTPage, otherwise the assets list
    public final int kind;
    // A Modifier or a MineAssetsViewModel, depending on kind
    public final Object target;
    // A page argument or a Function1 callback, depending on kind
    public final Object argument;
    public final boolean flag;
    public final Function0 action;
    // A Function3 page content or a Function1 callback, depending on kind
    public final Function content;
    /**
     * Flag words saved at construction and passed on unchanged after the content argument, ahead
     * of the composer and the runtime's changed value.
     */
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Parameters arrive in the order favoriteListEntry receives them (view model, action, flag,
     * callback, callback), which differs from the page constructor's order. Both constructors
     * write the same fields, so swapping the two Function1 arguments here swaps them at the
     * callee.
     */
    public PageComposable2(MineAssetsViewModel viewModel, Function0 action, boolean flag, Function1 argument, Function1 content, int changedFlags, int changedFlags2) {
        this.kind = 1;
        this.target = viewModel;
        this.action = action;
        this.flag = flag;
        this.argument = argument;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    /**
     * The order matches recomposeDTPage: modifier, argument, flag, action, then content.
     */
    public PageComposable2(Modifier modifier, Object argument, boolean flag, Function0 action, Function3 content, int changedFlags, int changedFlags2) {
        this.kind = 0;
        this.target = modifier;
        this.argument = argument;
        this.flag = flag;
        this.action = action;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier)this.target;
                Function3 content = (Function3)this.content;
                Composer composer = (Composer)composerObject;
                // Unboxing throws NullPointerException if changedObject is null.
                int changed = (Integer)changedObject;
                return DTPageKt.recomposeDTPage(modifier, this.argument, this.flag, this.action, content, this.changedFlags, this.changedFlags2, composer, changed);
            }
            default: {
                MineAssetsViewModel viewModel = (MineAssetsViewModel)this.target;
                Function1 argument = (Function1)this.argument;
                Function1 content = (Function1)this.content;
                Composer composer = (Composer)composerObject;
                int changed = (Integer)changedObject;
                return MineAssetsScreenKt.favoriteListEntry(viewModel, this.action, this.flag, argument, content, this.changedFlags, this.changedFlags2, composer, changed);
            }
        }
    }
}
