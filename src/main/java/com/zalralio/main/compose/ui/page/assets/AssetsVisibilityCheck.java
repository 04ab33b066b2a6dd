/*
 * Boolean provider that asks whether another page can be loaded. It passes the captured
 * MineAssetsViewModel and State to canLoadMoreAssets for variant 0, or to canLoadMoreFavorite for
 * any other value, and boxes the result for Function0.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class AssetsVisibilityCheck implements Function0 {
    public final int variant;
    public final MineAssetsViewModel viewModel;
    public final State state;

    /**
     * Both references are fixed at construction and handed to the helper again on every
     * invocation, so no result is cached between calls.
     */
    public AssetsVisibilityCheck(MineAssetsViewModel mineAssetsViewModel, State state, int variant) {
        this.variant = variant;
        this.viewModel = mineAssetsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MineAssetsViewModel mineAssetsViewModel = this.viewModel;
        State state = this.state;
        switch (variant) {
            case 0:
                return Boolean.valueOf(MineAssetsScreenKt$MineAssetsScreen$1$1$4$1.canLoadMoreAssets(mineAssetsViewModel, state));
            default:
                return Boolean.valueOf(MineAssetsScreenKt$MineAssetsScreen$1$1$4$1.canLoadMoreFavorite(mineAssetsViewModel, state));
        }
    }
}
