/*
 * Holds a guest account's code, its id and a flag for whether it was newly created.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class GuestBean(
    val tourists_code: String,
    val tourists_id: String,
    /**
     * 是否是新生成的
     */
    val is_create: Int
) {
    /**
     * True only when is_create is exactly 1; any other value means the guest is not new.
     */
    val isNewGuest: Boolean
        get() = is_create == 1
}
