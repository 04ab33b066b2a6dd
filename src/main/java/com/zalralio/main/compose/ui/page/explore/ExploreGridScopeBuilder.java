/*
 * Content lambda for a lazy layout: it receives the layout's scope and fills it with items. Two
 * constructors share four fields. Id 0 casts the scope to LazyStaggeredGridScope and emits role
 * list items through ExploreRoleScreenKt. Id 1 casts it to LazyListScope and emits image items
 * through RoleDetailScreenKt. invoke returns whatever the chosen item builder returns.
 */
package com.zalralio.main.compose.ui.page.explore;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;

import com.zalralio.main.compose.ui.page.roledetail.RoleDetailScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExploreGridScopeBuilder implements Function1 {
    // 0: staggered grid of roles, 1: lazy list of role detail items
    public final int $id;
    public final boolean $animateEnter;
    /**
     * Holds the Function0 role-click callback for id 0 and a Context for id 1.
     */
    public final Object $isPressed;
    /**
     * Typed as kotlin.Function so it can hold the Function1 tag callback for id 0 and the
     * Function2 item action for id 1. invoke casts it back.
     */
    public final Function $onTagSelected;
    public final List $tags;

    public ExploreGridScopeBuilder(List $tags, Function1 $onTagSelected, boolean $animateEnter, Function0 $onRoleClick) {
        this.$id = 0;
        this.$tags = $tags;
        this.$onTagSelected = $onTagSelected;
        this.$animateEnter = $animateEnter;
        this.$isPressed = $onRoleClick;
    }

    /**
     * The list goes to $tags, the boolean to $animateEnter, the Function2 to $onTagSelected and
     * the Context to $isPressed.
     */
    public ExploreGridScopeBuilder(List $readCallback, boolean $readError, Function2 $readLiveData, Context $onRefresh) {
        this.$id = 1;
        this.$tags = $readCallback;
        this.$animateEnter = $readError;
        this.$onTagSelected = $readLiveData;
        this.$isPressed = $onRefresh;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object $this$LazyVerticalStaggeredGrid) {
        switch (this.$id) {
            case 0:
                Function1 onTagSelected = (Function1) this.$onTagSelected;
                Function0 onRoleClick = (Function0) this.$isPressed;
                final List tags = this.$tags;
                final boolean animateEnter = this.$animateEnter;
                // A scope of the other lazy layout type throws ClassCastException, so each id must
                // be used only with its own layout.
                final LazyStaggeredGridScope gridScope = (LazyStaggeredGridScope) $this$LazyVerticalStaggeredGrid;
                // The parameter variable is reused to hold the builder's result before it is
                // returned.
                $this$LazyVerticalStaggeredGrid = ExploreRoleScreenKt.invokeRoleListItems(tags, onTagSelected, animateEnter, onRoleClick, gridScope);
                return $this$LazyVerticalStaggeredGrid;
            default:
                Function2 itemAction = (Function2) this.$onTagSelected;
                Context context = (Context) this.$isPressed;
                final List items = this.$tags;
                final boolean animate = this.$animateEnter;
                final LazyListScope listScope = (LazyListScope) $this$LazyVerticalStaggeredGrid;
                // The argument order differs from case 0: the boolean comes before the callback,
                // and the Context comes before the scope.
                $this$LazyVerticalStaggeredGrid = RoleDetailScreenKt.populateImageItems(items, animate, itemAction, context, listScope);
                return $this$LazyVerticalStaggeredGrid;
        }
    }
}
