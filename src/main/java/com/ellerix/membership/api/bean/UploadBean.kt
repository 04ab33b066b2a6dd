/*
 * Holds one location string, and @Keep stops shrinkers from renaming it.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class UploadBean(
    val location: String
)
