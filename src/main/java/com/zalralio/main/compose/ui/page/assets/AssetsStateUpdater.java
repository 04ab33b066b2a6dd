/*
 * Single-argument updater that applies one of seven MineAssetsViewModel paging transitions to the
 * MutableState it receives. It captures nothing but variant, so one instance can serve any state
 * passed in. Variant 0 starts a refresh. Variants 1 and 2 call the assets load-more
 * markLoadMoreStarted and clearLoadingFlags helpers, and 3 and 4 call the same pair for favorites.
 * Variant 5 resets favorite paging, and any other value resets the user's own assets paging.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class AssetsStateUpdater implements Function1 {
    public final int variant;

    public AssetsStateUpdater(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        MutableState mutableState = (MutableState) arg;
        switch (variant) {
            case 0:
                return MineAssetsViewModel$initData$1.startPagingRefresh(mutableState);
            case 1:
                return MineAssetsViewModel$loadMoreAssets$1.markLoadMoreStarted(mutableState);
            case 2:
                return MineAssetsViewModel$loadMoreAssets$1.clearLoadingFlags(mutableState);
            case 3:
                return MineAssetsViewModel$loadMoreFavorite$1.markLoadMoreStarted(mutableState);
            case 4:
                return MineAssetsViewModel$loadMoreFavorite$1.clearLoadingFlags(mutableState);
            case 5:
                return MineAssetsViewModel.resetFavoritePaging(mutableState);
            default:
                return MineAssetsViewModel.resetMyAssetsPaging(mutableState);
        }
    }
}
