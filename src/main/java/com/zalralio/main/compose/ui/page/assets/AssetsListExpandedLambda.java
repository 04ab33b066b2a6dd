/*
 * Boolean provider that decides whether a list should load more. It delegates to the
 * shouldLoadMore helper of AssetsList for variant 0 or of FavoriteList otherwise. Both helpers get
 * the same captured callback and State, and the primitive result is boxed so Function0 can return
 * it.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class AssetsListExpandedLambda implements Function0 {
    public final int variant;
    public final Function0 callback;
    public final State state;

    public AssetsListExpandedLambda(Function0 callback, State state, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function0 callback = this.callback;
        State state = this.state;
        switch (variant) {
            case 0:
                return Boolean.valueOf(MineAssetsScreenKt$AssetsList$2$1$3.shouldLoadMore(callback, state));
            default:
                return Boolean.valueOf(MineAssetsScreenKt$FavoriteList$2$1$3.shouldLoadMore(callback, state));
        }
    }
}
