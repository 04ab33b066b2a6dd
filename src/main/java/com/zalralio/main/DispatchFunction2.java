/*
 * Selects one of three two-argument callbacks by kind. Kinds 0 and 1 pass an Integer and a String
 * to reportError or logError of App$onCreate$2. Any other kind passes a String and a
 * TextChangeHandler to Membership.startPurchasePending.
 */
package com.zalralio.main;

import app.input.TextChangeHandler;

import kotlin.jvm.functions.Function2;

public final class DispatchFunction2 implements Function2 {
    public final int kind;

    public DispatchFunction2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                return App$onCreate$2.reportError((Integer) p0, (String) p1);
            case 1:
                return App$onCreate$2.logError((Integer) p0, (String) p1);
            default:
                return Membership.startPurchasePending((String) p0, (TextChangeHandler) p1);
        }
    }
}
