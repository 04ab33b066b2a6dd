/*
 * Binds a MutableIntState to a selection handler of NewUserInfoSelectActivity, giving a
 * one-argument callback. Kind 0 forwards the Integer to onGenderChanged and any other kind to
 * onAgeChanged; both receive the same stored state.
 */
package com.zalralio.main.activity;

import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;

public final class IntStateFunction1 implements Function1 {
    public final int kind;
    public final MutableIntState state;

    public IntStateFunction1(MutableIntState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return NewUserInfoSelectActivity.onGenderChanged(this.state, (Integer) p0);
            default:
                return NewUserInfoSelectActivity.onAgeChanged(this.state, (Integer) p0);
        }
    }
}
