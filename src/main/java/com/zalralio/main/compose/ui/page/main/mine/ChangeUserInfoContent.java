/*
 * Re-runs a change-user-info composable with a supplied Composer, forwarding the user name, view
 * model and done callback captured at construction together with two stored integers. The changed
 * mask has its lowest bit set and passes through updateChangedFlags; the defaults mask is passed
 * unchanged as the final argument.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ChangeUserInfoContent implements Function2 {
    public final Function0 onDone;
    public final SvChangeUserInfoViewModel viewModel;
    /**
     * Changed mask captured at construction; always ORed with 1 before use, so 4 becomes 5.
     */
    public final int changed;
    public final String userName;
    // kind selects which composable this instance restarts
    public final int defaults, kind;

    /**
     * Parameter order is user name, view model, done callback, changed mask, defaults mask, then
     * kind. The three trailing ints have no type check between them, so a swap compiles and sends
     * the call to the wrong place.
     */
    public ChangeUserInfoContent(String str, SvChangeUserInfoViewModel svChangeUserInfoViewModel, Function0 function0, int i, int i2, int i3) {
        this.kind = i3;
        this.userName = str;
        this.viewModel = svChangeUserInfoViewModel;
        this.onDone = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches forward identical captured values plus the Composer and Integer. kind 0
        // restarts ChangeUserInfoScreen and any other value restarts ChangeUserInfoRoute.
        switch (this.kind) {
            case 0:
                String str = this.userName;
                SvChangeUserInfoViewModel svChangeUserInfoViewModel = this.viewModel;
                Function0 onDone = this.onDone;
                int i = this.changed;
                int i2 = this.defaults;
                Composer composer = (Composer) obj;
                // The Integer argument must be non-null, since unboxing a null throws
                // NullPointerException.
                int intValue = ((Integer) obj2).intValue();
                ChangeUserInfoScreenKt.ChangeUserInfoScreen(str, svChangeUserInfoViewModel, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            default:
                String str2 = this.userName;
                SvChangeUserInfoViewModel svChangeUserInfoViewModel2 = this.viewModel;
                Function0 function0 = this.onDone;
                int i3 = this.changed;
                int i4 = this.defaults;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                ChangeUserInfoScreenKt.ChangeUserInfoRoute(str2, svChangeUserInfoViewModel2, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(i3 | 1), i4);
                return Unit.INSTANCE;
        }
    }
}
