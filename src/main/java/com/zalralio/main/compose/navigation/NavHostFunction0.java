/*
 * Runs one no-argument navigation callback, chosen by kind from 29 numbered cases plus a default,
 * against the NavHostController captured at construction. Most kinds reach an onBack method; the
 * rest reach onClose or, for kind 27, onSkip. The same controller goes to every callback, so an
 * instance binds one controller to one fixed action and returns that action's result.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavHostFunction0 implements Function0 {
    // Selects which navigation callback invoke forwards to
    public final int kind;
    public final NavHostController navController;

    public NavHostFunction0(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        // Kinds are numbered by the target class names read as text rather than as numbers: 0 is
        // $10, 1 is $11, up to 11 for $19, then 12 is $2 and 13 is $20. Where a class has two
        // callbacks, the onBack kind comes just before the onClose kind, so kind 21 gives
        // $27.onBack and kind 22 gives $27.onClose.
        switch (this.kind) {
            // Any kind outside 0 to 28, such as 29 or -1, closes through $6.onClose, so an
            // out-of-range value still runs an action instead of throwing.
            default:
                return MainNavigationKt$MainNavigation$1$1$6.onClose(navController);
            case 28: 
                return MainNavigationKt$MainNavigation$1$1$6.onBack(navController);
            case 27: 
                return MainNavigationKt$MainNavigation$1$1$5.onSkip(navController);
            case 26: 
                return MainNavigationKt$MainNavigation$1$1$5.onClose(navController);
            case 25: 
                return MainNavigationKt$MainNavigation$1$1$5.onBack(navController);
            case 24: 
                return MainNavigationKt$MainNavigation$1$1$4.onBack(navController);
            case 23: 
                return MainNavigationKt$MainNavigation$1$1$3.onBack(navController);
            case 22: 
                return MainNavigationKt$MainNavigation$1$1$27.onClose(navController);
            case 21: 
                return MainNavigationKt$MainNavigation$1$1$27.onBack(navController);
            case 20: 
                return MainNavigationKt$MainNavigation$1$1$26.onClose(navController);
            case 19: 
                return MainNavigationKt$MainNavigation$1$1$26.onBack(navController);
            case 18: 
                return MainNavigationKt$MainNavigation$1$1$25.onBack(navController);
            case 17: 
                return MainNavigationKt$MainNavigation$1$1$24.onBack(navController);
            case 16: 
                return MainNavigationKt$MainNavigation$1$1$23.onBack(navController);
            case 15: 
                return MainNavigationKt$MainNavigation$1$1$22.onBack(navController);
            case 14: 
                return MainNavigationKt$MainNavigation$1$1$21.onBack(navController);
            case 13: 
                return MainNavigationKt$MainNavigation$1$1$20.onBack(navController);
            case 12: 
                return MainNavigationKt$MainNavigation$1$1$2.onBack(navController);
            case 11: 
                return MainNavigationKt$MainNavigation$1$1$19.onClose(navController);
            case 10: 
                return MainNavigationKt$MainNavigation$1$1$19.onBack(navController);
            case 9: 
                return MainNavigationKt$MainNavigation$1$1$18.onBack(navController);
            case 8: 
                return MainNavigationKt$MainNavigation$1$1$17.onBack(navController);
            case 7: 
                return MainNavigationKt$MainNavigation$1$1$16.onClose(navController);
            case 6: 
                return MainNavigationKt$MainNavigation$1$1$16.onBack(navController);
            case 5: 
                return MainNavigationKt$MainNavigation$1$1$15.onBack(navController);
            case 4: 
                return MainNavigationKt$MainNavigation$1$1$14.onBack(navController);
            case 3: 
                return MainNavigationKt$MainNavigation$1$1$13.onBack(navController);
            case 2: 
                return MainNavigationKt$MainNavigation$1$1$12.onBack(navController);
            case 1: 
                return MainNavigationKt$MainNavigation$1$1$11.onBack(navController);
            // Case 0 is empty and falls out of the switch to the $10.onBack return below.
            case 0: 
        }
        return MainNavigationKt$MainNavigation$1$1$10.onBack(navController);
    }
}
