/*
 * Zero-argument action over one captured Function1, used by the assets screen's tab controls and
 * by bottom-sheet dismissal. Variants 0 and 1 call the asset-tab helpers, 2 and 3 call the
 * favorite-tab helpers, and any other value calls onCreateRoleDismiss.
 */
package com.zalralio.main.compose.ui.page.assets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetsScreenCallback implements Function0 {
    public final int variant;
    public final Function1 callback;

    /**
     * Every helper receives this same callback unchanged.
     */
    public AssetsScreenCallback(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                return MineAssetsScreenKt.selectAssetsTabWeight(callback);
            case 1:
                return MineAssetsScreenKt.selectAssetsTabText(callback);
            case 2:
                return MineAssetsScreenKt.selectFavoriteTabWeight(callback);
            case 3:
                return MineAssetsScreenKt.selectFavoriteTabText(callback);
            default:
                return MineAssetsScreenKt.onCreateRoleDismiss(callback);
        }
    }
}
