/*
 * Maps an index and a list item to a value. Variant 0 calls assetItemKey with a MyAssetsBean, and
 * any other variant calls favoriteItemKey with a MyFavoriteBean.
 */
package com.zalralio.main.compose.ui.page.assets;

import com.zalralio.main.bean.MyAssetsBean;
import com.zalralio.main.bean.MyFavoriteBean;

import kotlin.jvm.functions.Function2;

public final class AssetsItemIndexLambda implements Function2 {
    public final int variant;

    public AssetsItemIndexLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object indexArg, Object item) {
        // The index arrives boxed and is unboxed before it is passed along.
        int intValue = ((Integer) indexArg).intValue();
        int variant = this.variant;
        switch (variant) {
            case 0:
                return MineAssetsScreenKt.assetItemKey(intValue, (MyAssetsBean) item);
            default:
                return MineAssetsScreenKt.favoriteItemKey(intValue, (MyFavoriteBean) item);
        }
    }
}
