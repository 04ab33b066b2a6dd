/*
 * A Kotlin two-argument callback that passes an int and a string to the init-result handler when
 * the selector is 0, or to the track-result handler otherwise; the arguments must be an Integer
 * and a String.
 */
package com.zalralio.main.utils;

import kotlin.jvm.functions.Function2;

public final class TrackInitFunction implements Function2 {

    public final int selector;

    public TrackInitFunction(final int selector) {
        super();
        this.selector = selector;
    }

    @Override
    public final Object invoke(final Object object, final Object object2) {
        switch (this.selector) {
            case 0:
                return TrackUtil$initTrack$1.handleInitResult((int) object, (String) object2);
            default:
                return TrackUtil$initTrack$1.handleTrackResult((int) object, (String) object2);
        }
    }
}
