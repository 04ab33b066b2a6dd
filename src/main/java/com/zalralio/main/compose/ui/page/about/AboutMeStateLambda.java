/*
 * Zero-argument callback that routes to one of three about-page actions by variant, casting target
 * to whatever that action needs.
 */
package com.zalralio.main.compose.ui.page.about;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class AboutMeStateLambda implements Function0 {
    public final int variant;
    public final Object target;

    public AboutMeStateLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                return AboutMePageKt.hidePermissionRationale((MutableState) target);
            case 1:
                return AboutMePageKt.showPermissionRationale((MutableState) target);
            // Any variant other than 0 or 1 treats target as a Context and requests notification
            // permission, so a MutableState passed with such a variant throws ClassCastException
            // here.
            default:
                return AboutMePageKt.requestNotificationPermission((Context) target);
        }
    }
}
