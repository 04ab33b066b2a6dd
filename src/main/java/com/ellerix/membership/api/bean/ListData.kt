/*
 * Generic wrapper whose list field carries the items of type T.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep

@Keep
data class ListData<T>(
    val list: List<T>
)
