/*
 * Keeps a Modifier and two ints and, when invoked with a Composer and a boxed int, forwards all
 * four plus the unwrapped int to one of six targets chosen by kind. Five kinds select a function
 * of DTLoadingKt and the rest go to OrderPageKt.b; the two ints are passed through unchanged in
 * every case.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.zalralio.main.compose.ui.page.order.OrderPageKt;

import kotlin.jvm.functions.Function2;

public final class LoadingComposable implements Function2 {

    public final Modifier modifier;
    public final int firstInt;
    public final int secondInt;

    /**
     * Kinds 0 to 4 map in order to DTLoadingKt.g, d, c, e and a; all other values, including 5 and
     * negatives, reach the call after the switch.
     */
    public final int kind;

    public LoadingComposable(Modifier modifier, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.g(modifier, firstInt, secondInt, composer, changedValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.d(modifier, firstInt, secondInt, composer, changedValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.c(modifier, firstInt, secondInt, composer, changedValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.e(modifier, firstInt, secondInt, composer, changedValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int changedValue = ((Integer) changedArg).intValue();
                return DTLoadingKt.a(modifier, firstInt, secondInt, composer, changedValue);
            }
        }
        // Fallback for any kind without a case, e.g. kind 5, which calls OrderPageKt.b with the
        // same five arguments the DTLoadingKt cases receive.
        Composer composer = (Composer) composerArg;
        int changedValue = ((Integer) changedArg).intValue();
        return OrderPageKt.b(modifier, firstInt, secondInt, composer, changedValue);
    }
}
