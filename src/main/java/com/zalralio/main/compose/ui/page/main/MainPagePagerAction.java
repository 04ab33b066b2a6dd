/*
 * Holds a G_2 value and a PagerState. When invoked, it passes both to one of two page-scrolling
 * helpers on MainPageKt$MainPage$1 and returns that helper's result.
 */
package com.zalralio.main.compose.ui.page.main;

import androidx.compose.foundation.pager.PagerState;

import g2.G_2;

import kotlin.jvm.functions.Function0;

public final class MainPagePagerAction implements Function0 {
    // Picks which of the merged lambdas this instance runs.
    public final int variant;
    public final G_2 scope;
    public final PagerState pagerState;

    public MainPagePagerAction(G_2 scope, PagerState pagerState, int i) {
        this.variant = i;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return MainPageKt$MainPage$1.scrollToMinePage(this.scope, this.pagerState);
            // Every variant except 0 scrolls to the explore page, so only the value 0 reaches
            // scrollToMinePage.
            default:
                return MainPageKt$MainPage$1.scrollToExplorePage(this.scope, this.pagerState);
        }
    }
}
