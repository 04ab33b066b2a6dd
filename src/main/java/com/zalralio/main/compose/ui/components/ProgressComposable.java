/*
 * Holds a boolean, one kind-dependent value and two ints, and when invoked forwards them with the
 * unwrapped Composer and boxed int to DTLoadingKt.f, DTProgressKt.d or BackHandler_androidKt.b
 * depending on kind.
 */
package com.zalralio.main.compose.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.backhandler.BackHandler_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProgressComposable implements Function2 {

    public final boolean flag;
    /**
     * A Modifier when kind is 0 or 1 and a Function0 for any other kind; invoke casts it to match,
     * so a mismatch surfaces as ClassCastException.
     */
    public final Object value;
    public final int firstInt;
    public final int secondInt;

    public final int kind;

    public ProgressComposable(boolean flag, Object value, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier)this.value;
                Composer composer = (Composer)composerArg;
                int changedValue = ((Integer)changedArg).intValue();
                return DTLoadingKt.f(flag, modifier, firstInt, secondInt, composer, changedValue);
            }
            case 1: {
                Modifier modifier = (Modifier)this.value;
                Composer composer = (Composer)composerArg;
                int changedValue = ((Integer)changedArg).intValue();
                return DTProgressKt.d(flag, modifier, firstInt, secondInt, composer, changedValue);
            }
        }
        // Reached for kind 2 or any value outside 0 and 1; flag and the stored Function0 are
        // passed on with firstInt and secondInt unchanged.
        Function0 backCallback = (Function0)this.value;
        Composer composer = (Composer)composerArg;
        int changedValue = ((Integer)changedArg).intValue();
        return BackHandler_androidKt.b(flag, backCallback, firstInt, secondInt, composer, changedValue);
    }
}
