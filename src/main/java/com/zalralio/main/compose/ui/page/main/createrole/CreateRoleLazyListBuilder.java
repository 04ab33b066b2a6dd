/*
 * Serves two unrelated single-argument callbacks, each fixed by its constructor. Variant 0 takes a
 * Boolean and passes it, with a G_2 value, two Function1 callbacks and the role view model, to
 * launchSubmit. Variant 1 takes a LazyListScope and fills it with voice items through
 * buildVoiceItems.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.foundation.lazy.LazyListScope;

import com.zalralio.main.db.table.Voice;

import g2.G_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CreateRoleLazyListBuilder implements Function1 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object source;
    public final Function1 callback;
    public final Object model;
    public final Object extra;

    /**
     * In this variant, callback is the first Function1, extra is the second, and source holds the
     * G_2 value.
     */
    public CreateRoleLazyListBuilder(G_2 scope, Function1 function1, CreateAIRoleViewModel createAIRoleViewModel, Function1 function12) {
        this.variant = 0;
        this.source = scope;
        this.callback = function1;
        this.model = createAIRoleViewModel;
        this.extra = function12;
    }

    /**
     * In this variant, model holds a Voice and extra holds a String, and both are cast back only
     * in invoke.
     */
    public CreateRoleLazyListBuilder(List list, Voice voice, String str, Function1 function1) {
        this.variant = 1;
        this.source = list;
        this.model = voice;
        this.extra = str;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                G_2 scope = (G_2) this.source;
                CreateAIRoleViewModel createAIRoleViewModel = (CreateAIRoleViewModel) this.model;
                Function1 function1 = (Function1) this.extra;
                return CreateAIRolePageKt.launchSubmit(scope, this.callback, createAIRoleViewModel, function1, ((Boolean) obj).booleanValue());
            default:
                return SelectVoicePageKt.buildVoiceItems((List) this.source, (Voice) this.model, (String) this.extra, this.callback, (LazyListScope) obj);
        }
    }
}
