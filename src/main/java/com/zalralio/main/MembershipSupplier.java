/*
 * Returns the device id from the UserManager singleton each time invoke() is called, so callers
 * can use it as a Function0.
 */
package com.zalralio.main;

import com.zalralio.main.bean.UserManager;

import kotlin.jvm.functions.Function0;

public final class MembershipSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return UserManager.INSTANCE.getDeviceId();
    }
}
