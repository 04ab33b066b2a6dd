/*
 * Wraps two Membership functions in one Kotlin Function1 chosen by kind. Kind 0 casts the argument
 * to String and calls toEmptyString; any other kind casts it to AccountState and calls
 * onLoginStateChanged.
 */
package com.zalralio.main;

import app.payment.AccountState;

import kotlin.jvm.functions.Function1;

public final class DispatchFunction1 implements Function1 {
    public final int kind;

    public DispatchFunction1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return Membership.toEmptyString((String) p0);
            // An argument of the wrong type for the chosen kind fails the cast with
            // ClassCastException.
            default:
                return Membership.onLoginStateChanged((AccountState) p0);
        }
    }
}
