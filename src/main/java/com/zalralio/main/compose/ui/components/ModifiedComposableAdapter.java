/*
 * Stores two ints, a Modifier and two more ints, and on invoke forwards them in one fixed order
 * with the unwrapped Composer and boxed int to DTBannerKt.a or LoginScreenKt.d.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.page.main.mine.LoginScreenKt;

import kotlin.jvm.functions.Function2;

public final class ModifiedComposableAdapter implements Function2 {

    public final int firstInt;
    public final int secondInt;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public final int kind;

    /**
     * Both constructors accept the same five types and differ only in where the Modifier sits:
     * third gives kind 0, first gives kind 1.
     */
    public ModifiedComposableAdapter(int firstInt, int secondInt, Modifier modifier, int changed, int changed2) {
        this.kind = 0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.modifier = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ModifiedComposableAdapter(Modifier modifier, int firstInt, int secondInt, int changed, int changed2) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTBannerKt.a(firstInt, secondInt, modifier, changed, changed2, composer, changedValue);
            }
        }
        // Only kind 1 reaches here; it passes firstInt, secondInt and modifier in the same order
        // as case 0 even though its constructor took the Modifier first.
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return LoginScreenKt.d(firstInt, secondInt, modifier, changed, changed2, composer, changedValue);
    }
}
