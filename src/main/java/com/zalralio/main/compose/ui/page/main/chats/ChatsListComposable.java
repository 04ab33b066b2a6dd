package com.zalralio.main.compose.ui.page.main.chats;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChatsListComposable implements Function2 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final ChatsViewModel viewModel;
    public final Function0 action;
    public final Function1 callback;
    public final int changed;
    public final int defaults;

    /**
     * Fixes variant 0, which calls ChatsListView. It differs from the other constructor
     * only in parameter order, so reordering the arguments silently switches which helper runs.
     */
    public ChatsListComposable(ChatsViewModel chatsViewModel, Function0 function0, Function1 function1, int i, int i2) {
        this.variant = 0;
        this.viewModel = chatsViewModel;
        this.action = function0;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes variant 1, which calls ChatsModulePage with the same captured values.
     */
    public ChatsListComposable(Function0 function0, Function1 function1, ChatsViewModel chatsViewModel, int i, int i2) {
        this.variant = 1;
        this.action = function0;
        this.callback = function1;
        this.viewModel = chatsViewModel;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument is unboxed, so a null Integer throws NullPointerException.
                // changed and defaults are forwarded untouched.
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                ChatsListViewKt.ChatsListView(this.viewModel, this.action, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ChatsModulePageKt.ChatsModulePage(this.action, this.callback, this.viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
