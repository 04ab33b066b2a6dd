/*
 * Runs one no-argument navigation callback against a captured NavHostController, choosing it by
 * kind from the onSkip, onNext, onBack, onClose and onDone methods of the
 * MainNavigationKt$MainNavigation$1$1$6 to $9 classes. Other callbacks of $6 ($6.onBack and
 * $6.onClose) are reached through NavHostFunction0 instead, so one class's callbacks are spread
 * over more than one of these dispatchers, each with its own numbering.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function0;

public final class NavHostActionFunction0 implements Function0 {
    // Selects which navigation callback invoke forwards to
    public final int kind;
    public final NavHostController navController;

    public NavHostActionFunction0(NavHostController navHostController, int kind) {
        this.kind = kind;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        NavHostController navController = this.navController;
        // Kinds 0 and 1 go to $6, 2 to 6 to $7, 7 to 10 to $8, 11 to $9.onBack, and anything else,
        // such as 12 or -1, to $9.onClose.
        switch (this.kind) {
            default:
                return MainNavigationKt$MainNavigation$1$1$9.onClose(navController);
            case 11: 
                return MainNavigationKt$MainNavigation$1$1$9.onBack(navController);
            case 10: 
                return MainNavigationKt$MainNavigation$1$1$8.onNext(navController);
            case 9: 
                return MainNavigationKt$MainNavigation$1$1$8.onSkip(navController);
            case 8: 
                return MainNavigationKt$MainNavigation$1$1$8.onClose(navController);
            case 7: 
                return MainNavigationKt$MainNavigation$1$1$8.onBack(navController);
            case 6: 
                return MainNavigationKt$MainNavigation$1$1$7.onDone(navController);
            case 5: 
                return MainNavigationKt$MainNavigation$1$1$7.onNext(navController);
            case 4: 
                return MainNavigationKt$MainNavigation$1$1$7.onSkip(navController);
            case 3: 
                return MainNavigationKt$MainNavigation$1$1$7.onClose(navController);
            case 2: 
                return MainNavigationKt$MainNavigation$1$1$7.onBack(navController);
            case 1: 
                return MainNavigationKt$MainNavigation$1$1$6.onNext(navController);
            // Empty case 0 exits the switch and reaches the $6.onSkip return.
            case 0: 
        }
        return MainNavigationKt$MainNavigation$1$1$6.onSkip(navController);
    }
}
