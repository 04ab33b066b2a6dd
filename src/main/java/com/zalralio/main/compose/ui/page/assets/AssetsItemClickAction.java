/*
 * Click handler that hands one list item, together with a caller-supplied Function1, to the
 * screen's click helpers. Variant 0 treats the item as a MyFavoriteBean and calls onFavoriteClick.
 * Any other variant treats it as a MyAssetsBean and calls onAssetsClick.
 */
package com.zalralio.main.compose.ui.page.assets;

import com.zalralio.main.bean.MyAssetsBean;
import com.zalralio.main.bean.MyFavoriteBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AssetsItemClickAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final Object item;

    /**
     * The item must match the bean type for the chosen variant, because the cast happens only when
     * the click fires.
     */
    public AssetsItemClickAction(Function1 callback, Object item, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                MyFavoriteBean myFavoriteBean = (MyFavoriteBean) this.item;
                return MineAssetsScreenKt.onFavoriteClick(callback, myFavoriteBean);
            default:
                MyAssetsBean myAssetsBean = (MyAssetsBean) this.item;
                return MineAssetsScreenKt.onAssetsClick(callback, myAssetsBean);
        }
    }
}
