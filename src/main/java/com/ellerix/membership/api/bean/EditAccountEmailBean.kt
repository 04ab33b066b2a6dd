/*
 * Wraps a single string; @Keep stops shrinking from renaming it.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class EditAccountEmailBean(
    val data: String,
) {

    companion object

}
