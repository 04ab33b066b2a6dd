/*
 * Reruns a spacer from its saved size and index with the Composer and changed bits passed in. Kind
 * 0 goes to DTSpacerKt.verticalSpacerUpdate, and any other kind goes to horizontalSpacerUpdate.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SpacerFunction2 implements Function2 {
    // 0: vertical spacer, otherwise horizontal spacer
    public final int kind;
    public final float size;
    public final int index;

    public SpacerFunction2(float size, int index, int kind) {
        this.kind = kind;
        this.size = size;
        this.index = index;
    }

    @Override
    public final Object invoke(Object object, Object changedObject) {
        // The reassignment keeps the parameter's Object type, so the calls below cast again. A
        // non-Composer argument throws ClassCastException here.
        object = (Composer)object;
        int changed = (Integer)changedObject;
        switch (this.kind) {
            case 0:
                return DTSpacerKt.verticalSpacerUpdate(this.size, this.index, (Composer)object, changed);
            default:
                return DTSpacerKt.horizontalSpacerUpdate(this.size, this.index, (Composer)object, changed);
        }
    }
}
