/*
 * Compose restart lambda that redraws ProductScreenKt.Title with the click handler, size and flags
 * it captured, then returns Unit.
 */
package com.zalralio.main.compose.ui.page.product;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ProductScreenContent implements Function2 {
    public final Function0 onClick;
    public final float size;
    public final int flags;

    public ProductScreenContent(int i, float f, Function0 function0) {
        this.onClick = function0;
        this.size = f;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // OR-ing 1 into the stored flags sets Compose's force bit, so Title runs again instead of
        // skipping. The second invoke argument is never read.
        ProductScreenKt.Title(this.onClick, this.size, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
