/*
 * Carries two untyped values and, by variant, does one of two things. It either passes a String
 * argument with a G_2 value and the role view model to onCreateTagInput, or fills a LazyListScope
 * from a List and a Function1 through buildPersonalityItems.
 */
package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.foundation.lazy.LazyListScope;

import g2.G_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CreateRoleLazyListFn implements Function1 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final Object source;
    public final Object target;

    /**
     * The variant is the first argument here, and source and target must match the types that
     * variant later casts them to.
     */
    public CreateRoleLazyListFn(int i, Object obj, Object obj2) {
        this.variant = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return CreateAIRolePageKt.onCreateTagInput((G_2) this.source, (CreateAIRoleViewModel) this.target, (String) obj);
            default:
                return CreateAIRolePageKt.buildPersonalityItems((List) this.source, (Function1) this.target, (LazyListScope) obj);
        }
    }
}
