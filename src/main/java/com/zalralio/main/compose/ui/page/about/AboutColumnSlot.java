package com.zalralio.main.compose.ui.page.about;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.order.OrderPageKt;

import kotlin.jvm.functions.Function2;

// Restart lambda for composables in a column; the variant selects which one is recomposed.
public final class AboutColumnSlot implements Function2 {
    public final int variant;
    public final ColumnScope scope;
    public final int changed;

    public AboutColumnSlot(ColumnScope columnScope, int changed, int variant) {
        this.variant = variant;
        this.scope = columnScope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // flagsArg is the changed-flags value Compose passes when it restarts the group. A
        // non-Integer argument fails here with ClassCastException.
        int intValue = ((Integer) flagsArg).intValue();
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        switch (variant) {
            case 0:
                return AboutMePageKt.recomposeAppVersion(this.scope, this.changed, composer, intValue);
            case 1:
                return AboutMePageKt.recomposeAppName(this.scope, this.changed, composer, intValue);
            case 2:
                return AboutMePageKt.recomposeCopyright(this.scope, this.changed, composer, intValue);
            case 3:
                return AboutMePageKt.recomposeAppIcon(this.scope, this.changed, composer, intValue);
            // Any variant outside 0 to 3 falls through to the order page's empty view. An
            // unrecognised variant is therefore never rejected.
            default:
                return OrderPageKt.emptyViewScopeUpdate(this.scope, this.changed, composer, intValue);
        }
    }
}
