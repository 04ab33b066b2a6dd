/*
 * Wraps one page of a paginated JSON list of element type T.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

/**
 * Constructor defaults leave data null, lastPage 1 and total 0; currentPage must be given.
 */
@Keep
data class Page<T>(
    @JSONField(name = "data")
    val data: List<T>? = null,
    @JSONField(name = "current_page")
    val currentPage: Int,
    @JSONField(name = "last_page")
    val lastPage: Int = 1,
    @JSONField(name = "total")
    val total: Int = 0
)
