/*
 * Writes debug log lines through android.util.Log only while the shared needLogNet flag is true.
 */
package com.zalralio.kidsguard.net.util;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogUtil {
    /**
     * Starts false; an AtomicBoolean makes a change made on one thread visible to logging calls on
     * other threads.
     */
    public static AtomicBoolean needLogNet = new AtomicBoolean(false);

    public static void d(String tag, String msg) {
        if (needLogNet.get()) {
            Log.d(tag, msg);
        }
    }
}
