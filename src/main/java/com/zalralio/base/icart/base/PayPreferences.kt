/*
 * Reports the environment; isTestEnvironment returns true for every context.
 */
package com.zalralio.base.icart.base

import android.content.Context

class PayPreferences(context:Context) {
    fun isTestEnvironment(): Boolean {
        return true
    }
}
