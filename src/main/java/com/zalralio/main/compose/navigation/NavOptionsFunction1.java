/*
 * Builds navigation options for a captured target that is cast according to kind. Kind 0 treats
 * the target as a MainRoute for $1.buildNavOptions, and any other kind treats it as an AIRoleSex
 * for $27.buildNavOptions.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavOptionsBuilder;

import com.zalralio.main.compose.ui.dialog.AIRoleSex;

import kotlin.jvm.functions.Function1;

public final class NavOptionsFunction1 implements Function1 {
    // Selects which options builder invoke forwards to
    public final int kind;
    // A MainRoute or an AIRoleSex, depending on kind
    public final Object target;

    /**
     * The target is stored untyped, so a target that does not match kind is caught only by the
     * cast in invoke.
     */
    public NavOptionsFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        Object object2 = this.target;
        switch (this.kind) {
            default:
                return MainNavigationKt$MainNavigation$1$1$27.buildNavOptions((AIRoleSex)object2, (NavOptionsBuilder)object);
            case 0: 
        }
        return MainNavigationKt$MainNavigation$1$1$1.buildNavOptions((MainRoute)object2, (NavOptionsBuilder)object);
    }
}
