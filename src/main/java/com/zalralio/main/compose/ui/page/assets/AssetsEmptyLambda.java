/*
 * Zero-argument provider that returns the result of MineAssetsScreenKt.pagerPageCount and captures
 * no state.
 */
package com.zalralio.main.compose.ui.page.assets;

import kotlin.jvm.functions.Function0;

public final class AssetsEmptyLambda implements Function0 {
    @Override
    public final Object invoke() {
        return MineAssetsScreenKt.pagerPageCount();
    }
}
