/*
 * Wraps a stored payload and a kind code as a Kotlin one-argument function. The builder passed to
 * invoke is handed, together with the payload, to the matching UserManager helper, and whatever
 * that helper returns is returned unchanged.
 */
package com.zalralio.main.bean;

import com.zalralio.main.proto.AppSettings;
import com.zalralio.main.proto.VipInfo;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches to one of the UserManager builder updates selected by {@code kind}.
 */
public final class FunctionDispatcher implements Function1 {
    public final int kind;
    public final Object payload;

    public FunctionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0: return UserManager$setLanguageId$1$1.applyLanguage((String)payload, (AppSettings.Builder)argument);
            case 1: return UserManager$updateVipFailureTimeText$1$1.applyVipFailureTimeText((String)payload, (VipInfo.Builder)argument);
            // Any kind other than 0 or 1 lands here, so the payload must be an Integer and the
            // argument a VipInfo.Builder, or the casts throw.
            default: return UserManager$setUserCoins$1$1.applyCoins((Integer)payload, (VipInfo.Builder)argument);
        }
    }
}
