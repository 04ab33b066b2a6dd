/*
 * Reports a fast double click when called within 500 ms of the previous call, and each call resets
 * the shared timestamp.
 */
package com.zalralio.main.utils;

public class DoubleClickUtils {


    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        lastClickTime = time;
        if (0 <= timeD && timeD <= 500) {
            return true;
        } else {
            return false;
        }
    }
}
