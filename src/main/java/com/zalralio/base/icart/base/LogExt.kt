/*
 * Writes the string to the Android info log under the icart tag.
 */
package com.zalralio.base.icart.base

import android.util.Log

internal fun String.log() {
    //todo showLog
    Log.i("icart", this)
}
