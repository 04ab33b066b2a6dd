/*
 * Forwards a captured navigation back stack entry to one of four readRouteArguments methods,
 * chosen by kind, and returns whatever that reader returns. Both fields are final, so one instance
 * always reads the same entry through the same reader.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function0;

public final class BackStackEntryFunction0 implements Function0 {
    public final NavBackStackEntry backStackEntry;
    // Selects which destination's reader invoke forwards to
    public final int kind;

    public BackStackEntryFunction0(NavBackStackEntry navBackStackEntry, int kind) {
        this.kind = kind;
        this.backStackEntry = navBackStackEntry;
    }

    @Override
    public final Object invoke() {
        NavBackStackEntry navBackStackEntry = this.backStackEntry;
        // Kind 0 falls out of the switch to the $23 reader, kind 1 reaches $24 and kind 2 reaches
        // $26; any other value, such as 3 or -1, takes $27.
        switch (this.kind) {
            default:
                return MainNavigationKt$MainNavigation$1$1$27.readRouteArguments(navBackStackEntry);
            case 2: 
                return MainNavigationKt$MainNavigation$1$1$26.readRouteArguments(navBackStackEntry);
            case 1: 
                return MainNavigationKt$MainNavigation$1$1$24.readRouteArguments(navBackStackEntry);
            case 0: 
        }
        return MainNavigationKt$MainNavigation$1$1$23.readRouteArguments(navBackStackEntry);
    }
}
