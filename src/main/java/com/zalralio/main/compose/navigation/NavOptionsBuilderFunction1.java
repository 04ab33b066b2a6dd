/*
 * Applies one of several stateless option builders to the builder passed in, picked by kind. Kinds
 * 0 and 4 expect a PopUpToBuilder for the configurePopUpTo methods of $23 and $27. Kinds 1 to 3
 * and every other value expect a NavOptionsBuilder, with $5.buildNavOptions as the default.
 */
package com.zalralio.main.compose.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class NavOptionsBuilderFunction1 implements Function1 {
    // Selects which options builder invoke forwards to
    public final int kind;

    public NavOptionsBuilderFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object object) {
        // A builder that does not match kind throws ClassCastException at the cast, before any
        // option is set.
        switch (this.kind) {
            default:
                return MainNavigationKt$MainNavigation$1$1$5.buildNavOptions((NavOptionsBuilder)object);
            case 4: 
                return MainNavigationKt$MainNavigation$1$1$27.configurePopUpTo((PopUpToBuilder)object);
            case 3: 
                return MainNavigationKt$MainNavigation$1$1$26.buildNavOptions((NavOptionsBuilder)object);
            case 2: 
                return MainNavigationKt$MainNavigation$1$1$25.buildNavOptions((NavOptionsBuilder)object);
            case 1: 
                return MainNavigationKt$MainNavigation$1$1$23.buildNavOptions((NavOptionsBuilder)object);
            case 0: 
                return MainNavigationKt$MainNavigation$1$1$23.configurePopUpTo((PopUpToBuilder)object);
        }
    }
}
