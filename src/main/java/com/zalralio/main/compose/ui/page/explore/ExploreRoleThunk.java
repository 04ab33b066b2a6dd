/*
 * Zero-argument callback with two untyped fields whose types depend on $id. For 0 they hold an
 * ExploreViewModel and an AIRoleTag for tag selection. For 1 they hold a Function1 and an AIRole
 * for a role click. For any other id they hold an ExploreViewModel and a PagerState for refreshing
 * tags.
 */
package com.zalralio.main.compose.ui.page.explore;

import androidx.compose.foundation.pager.PagerState;

import com.zalralio.main.db.table.AIRole;
import com.zalralio.main.db.table.AIRoleTag;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExploreRoleThunk implements Function0 {
    public final Object $loadState;
    // Chooses which call invoke() makes
    public final int $id;
    /**
     * Holds the first argument of each call: the view model or the click callback.
     */
    public final Object $pagerState;

    /**
     * The field types are not checked here, so a mismatch with $id surfaces as a
     * ClassCastException in invoke.
     */
    public ExploreRoleThunk(int $id, Object pagerState, Object loadState) {
        this.$id = $id;
        this.$pagerState = pagerState;
        this.$loadState = loadState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return ExploreRoleScreenKt$ExploreRoleScreen$5$1$3.selectTag((ExploreViewModel) this.$pagerState, (AIRoleTag) this.$loadState);
            case 1:
                return ExploreRoleScreenKt.invokeRoleClick((Function1) this.$pagerState, (AIRole) this.$loadState);
            default:
                return ExploreRoleScreenKt.refreshTagsForPage((ExploreViewModel) this.$pagerState, (PagerState) this.$loadState);
        }
    }
}
