package com.zalralio.main.config

import timber.log.Timber

/** Debug logging through Timber under the caller's tag. */
object TimberUtil {
    fun d(tag: String, msg: String) {
        Timber.tag(tag).d(msg)
    }
}
