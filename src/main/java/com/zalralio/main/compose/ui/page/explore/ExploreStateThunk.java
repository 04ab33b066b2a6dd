/*
 * Zero-argument callback whose single field is either an ExploreModule, used to create an
 * ExploreViewModel when $id is 0, or a State that any other id reads the role tag count from.
 */
package com.zalralio.main.compose.ui.page.explore;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class ExploreStateThunk implements Function0 {
    /**
     * Declared as Object so one field can carry either argument. The cast in invoke must match the
     * id.
     */
    public final Object $context;
    // Chooses which call invoke() makes
    public final int $id;

    public ExploreStateThunk(Object context, int id) {
        this.$id = id;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ExploreRoleScreenKt.createExploreViewModel((ExploreModule) this.$context);
            default:
                return ExploreRoleScreenKt.roleTagCount((State) this.$context);
        }
    }
}
