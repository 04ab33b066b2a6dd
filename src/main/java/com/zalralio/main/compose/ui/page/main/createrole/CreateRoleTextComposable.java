package com.zalralio.main.compose.ui.page.main.createrole;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class CreateRoleTextComposable implements Function2 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final String text;
    public final List items;
    public final Function1 callback;
    public final int changed;

    /**
     * The variant is the last int and changed is the one before it. Variant 0 calls
     * NameCell, 1 calls CharacterIntroductionCell, and any other value calls
     * OpeningRemarksCell, all with the same text, items and callback.
     */
    public CreateRoleTextComposable(String str, List list, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.items = list;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                CreateAIRolePageKt.NameCell(this.text, this.items, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                CreateAIRolePageKt.CharacterIntroductionCell(this.text, this.items, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                CreateAIRolePageKt.OpeningRemarksCell(this.text, this.items, this.callback, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
