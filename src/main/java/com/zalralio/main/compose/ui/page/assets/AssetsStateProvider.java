/*
 * Zero-argument provider over one captured target whose type depends on variant. Variant 0 reads a
 * MutableState through readState, 1 runs a Function0 through runCallback, and any other value
 * returns the PagerState's page via currentPage.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AssetsStateProvider implements Function0 {
    public final int variant;
    public final Object target;

    public AssetsStateProvider(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        // The target is cast on each call, so it must match the variant chosen at construction.
        Object target = this.target;
        switch (variant) {
            case 0:
                return MineAssetsScreenKt$MineAssetsScreen$1$1$4$1.readState((MutableState) target);
            case 1:
                return MineAssetsScreenKt.runCallback((Function0) target);
            default:
                return MineAssetsScreenKt.currentPage((PagerState) target);
        }
    }
}
