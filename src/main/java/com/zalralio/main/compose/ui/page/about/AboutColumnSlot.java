package com.zalralio.main.compose.ui.page.about;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.order.OrderPageKt;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

// Restart lambda for composables in a column; the variant selects which one is recomposed.
public final class AboutColumnSlot implements Function2 {
    public final int variant;
    public final ColumnScope scope;
    /**
     * This is the changed mask from the original call. Each branch sets its lowest bit, which
     * Compose uses to force the restart, and then passes it through updateChangedFlags.
     */
    public final int changed;

    public AboutColumnSlot(ColumnScope columnScope, int changed, int variant) {
        this.variant = variant;
        this.scope = columnScope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int intValue = ((Integer) flagsArg).intValue();
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                AboutMePageKt.AppVersion(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AboutMePageKt.AppName(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                AboutMePageKt.Copyright(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                AboutMePageKt.AppIcon(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                OrderPageKt.EmptyView(this.scope, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
