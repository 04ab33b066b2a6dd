package com.zalralio.main;

import kotlin.jvm.functions.Function0;

public final class MembershipSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return Membership.getDeviceId();
    }
}
