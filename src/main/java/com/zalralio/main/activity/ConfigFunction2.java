/*
 * Adapts logConfigResult of the config check into a Function2, casting its arguments to Integer
 * and String.
 */
package com.zalralio.main.activity;

import kotlin.jvm.functions.Function2;

public final class ConfigFunction2 implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return MainActivity$checkConfig$1.logConfigResult((Integer) p0, (String) p1);
    }
}
