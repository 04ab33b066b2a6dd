/*
 * Re-runs one of two bind-another-email composables with the Composer it is given. It passes along
 * the bean, account-change callback and back callback captured at construction, plus the stored
 * mask. kind 0 calls BindAnotherEmailRoute and any other value calls BindAnotherEmailScreen.
 */
package com.zalralio.main.compose.ui.page.main.mine;

import androidx.compose.runtime.Composer;

import com.zalralio.main.bean.BindAccountBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BindScreenContent implements Function2 {
    // selects which composable this instance restarts
    public final int kind;
    public final BindAccountBean bindAccountBean;
    public final Function1 onAccountChange;
    public final Function0 onBack;
    /**
     * Changed mask captured when the instance was built; invoke sets its lowest bit before calling
     * updateChangedFlags.
     */
    public final int dirty;

    /**
     * The last two parameters are the changed mask and then kind; both are plain ints, so swapping
     * them compiles and selects the wrong composable.
     */
    public BindScreenContent(BindAccountBean bindAccountBean, Function1 function1, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.bindAccountBean = bindAccountBean;
        this.onAccountChange = function1;
        this.onBack = function0;
        this.dirty = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The mask is ORed with 1 first, so 6 becomes 7 and 7 stays 7.
                BindAnotherEmailScreenKt.BindAnotherEmailRoute(this.bindAccountBean, this.onAccountChange, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                BindAnotherEmailScreenKt.BindAnotherEmailScreen(this.bindAccountBean, this.onAccountChange, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
