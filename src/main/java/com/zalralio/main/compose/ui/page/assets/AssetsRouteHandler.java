/*
 * Single-argument handler for the assets screen that forwards arg, together with the captured
 * target, to one of six helpers chosen by variant. Variants 0 and 4 take a MainRoute and variants
 * 1 to 3 a Long role id, each with target as a Function1. Any other variant sets a MutableState
 * from a Boolean.
 */
package com.zalralio.main.compose.ui.page.assets;

import androidx.compose.runtime.MutableState;

import com.zalralio.main.compose.navigation.MainRoute;

import kotlin.jvm.functions.Function1;

public final class AssetsRouteHandler implements Function1 {
    public final int variant;
    public final Object target;

    public AssetsRouteHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return MineAssetsScreenKt$MineAssetsScreen$1.navigate((Function1) target, (MainRoute) arg);
            case 1:
                return MineAssetsScreenKt$MineAssetsScreen$1$1$4$1.onAssetsRoleClick((Function1) target, (Long) arg);
            case 2:
                return MineAssetsScreenKt$MineAssetsScreen$1$1$4$1.onFavoriteRoleClick((Function1) target, (Long) arg);
            case 3:
                return MineAssetsScreenKt.onRoleIdClick((Function1) target, (Long) arg);
            case 4:
                return MineAssetsScreenKt.navigateTo((Function1) target, (MainRoute) arg);
            default:
                return MineAssetsScreenKt$MineAssetsScreen$1.updateState((MutableState) target, (Boolean) arg);
        }
    }
}
