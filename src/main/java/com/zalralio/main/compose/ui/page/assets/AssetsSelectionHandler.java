/*
 * Single-argument handler whose two captured objects and argument are interpreted by variant.
 * Variant 0 passes G_2, a PagerState and an Integer page to scrollToPage. Variants 1 and 2 append
 * a loaded AssetsBean or FavoriteBean page, receiving one MutableState as the captured second and
 * another as the argument. Any other variant handles a chosen AIRoleSex with two Function1
 * callbacks.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.zalralio.main.bean.AssetsBean;
import com.zalralio.main.bean.FavoriteBean;
import com.zalralio.main.compose.ui.dialog.AIRoleSex;

import g2.G_2;

import kotlin.jvm.functions.Function1;

public final class AssetsSelectionHandler implements Function1 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * Here variant comes first in the constructor, before the two captured objects.
     */
    public AssetsSelectionHandler(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0:
                return MineAssetsScreenKt$MineAssetsScreen$1.scrollToPage((G_2) first, (PagerState) second, (Integer) arg);
            case 1:
                return MineAssetsViewModel$loadMoreAssets$1.appendPage((AssetsBean) first, (MutableState) second, (MutableState) arg);
            case 2:
                return MineAssetsViewModel$loadMoreFavorite$1.appendPage((FavoriteBean) first, (MutableState) second, (MutableState) arg);
            default:
                return MineAssetsScreenKt.onRoleSexSelected((Function1) first, (Function1) second, (AIRoleSex) arg);
        }
    }
}
