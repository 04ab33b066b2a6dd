/*
 * Implements a restartable composable body that calls one of two UI functions with a Composer and
 * values captured when it was built. Each constructor fixes kind: 0 for the flag-and-callback
 * form, 1 for the bean form. invoke switches on kind to call HowToUse or ItemBenefitCompare, then
 * returns Unit.
 */
package com.zalralio.main.compose.ui.page.chat;

import androidx.compose.runtime.Composer;

import com.zalralio.main.compose.ui.page.product.BenefitCompareBean;
import com.zalralio.main.compose.ui.page.product.ProductScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class BenefitCompareLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean flag;
    /**
     * Holds a Function1 when kind is 0 and a BenefitCompareBean when kind is 1. invoke casts it
     * back according to kind, so the pairing set by the constructor must hold.
     */
    public final Object target;

    public BenefitCompareLambda(int i, boolean z, Function1 function1) {
        this.kind = 0;
        this.flag = z;
        this.target = function1;
        this.changed = i;
    }

    public BenefitCompareLambda(BenefitCompareBean benefitCompareBean, boolean z, int i) {
        this.kind = 1;
        this.target = benefitCompareBean;
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) ((Integer) obj2)).intValue();
                // Bit 0 of the stored changed mask is set and the mask goes through
                // updateChangedFlags, so the callee restarts with this Composer as a forced
                // recomposition.
                AIReplyViewKt.HowToUse(this.flag, (Function1) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) ((Integer) obj2)).intValue();
                ProductScreenKt.ItemBenefitCompare((BenefitCompareBean) this.target, this.flag, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
