package com.zalralio.main.compose.ui.page.explore;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.main.createrole.SelectVoicePageKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/**
 * Tab-row recompose callback. The selector field picks which Tabs receives the tab list, the
 * selected index and the Function2 (the tab-click callback); the last int is Tabs' changed mask.
 * 0 targets the explore screen, and any other value targets the voice selection page.
 */
public final class ExploreListComposable implements Function2 {
    public final List $$currentContent;
    public final Function2 $$tabTextSize;
    public final int $$tabUnSelectedWeight;
    public final int $selectedTabIndex;
    // Chooses which composable invoke() recomposes
    public final int $snapshotNotNullNestedScopedLevel;

    public ExploreListComposable(List $currentContent, int $selectedTabIndex, Function2 $tabTextSize, int $tabUnSelectedWeight, int snapshotNotNullNestedScopedLevel) {
        this.$snapshotNotNullNestedScopedLevel = snapshotNotNullNestedScopedLevel;
        this.$$currentContent = $currentContent;
        this.$selectedTabIndex = $selectedTabIndex;
        this.$$tabTextSize = $tabTextSize;
        this.$$tabUnSelectedWeight = $tabUnSelectedWeight;
    }

    /**
     * Both branches pass the same four captured values in the same order, so the two Tabs
     * signatures must stay aligned.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $composer, Object changed) {
        switch (this.$snapshotNotNullNestedScopedLevel) {
            case 0:
                Composer $this$ExploreRoleScreenRecompose = (Composer) $composer;
                int $changed = ((Integer) changed).intValue();
                ExploreRoleScreenKt.Tabs(this.$$currentContent, this.$selectedTabIndex, this.$$tabTextSize, $this$ExploreRoleScreenRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$$tabUnSelectedWeight | 1));
                return Unit.INSTANCE;
            default:
                Composer $this$RoleDetailContentRecompose = (Composer) $composer;
                int $changed2 = ((Integer) changed).intValue();
                SelectVoicePageKt.Tabs(this.$$currentContent, this.$selectedTabIndex, this.$$tabTextSize, $this$RoleDetailContentRecompose, RecomposeScopeImplKt.updateChangedFlags(this.$$tabUnSelectedWeight | 1));
                return Unit.INSTANCE;
        }
    }
}
