/*
 * Holds one country entry, with its id, code and title read from JSON keys of the same names.
 */
package com.ellerix.membership.api.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class CountryBean(
    @JSONField(name = "id")
    val id: String,
    @JSONField(name = "code")
    val code: String,
    @JSONField(name = "title")
    val title: String,
)
