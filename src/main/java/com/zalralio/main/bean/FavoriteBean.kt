/*
 * Wraps the MyFavoriteBean list that fastjson reads from the JSON key "list".
 */
package com.zalralio.main.bean

import androidx.annotation.Keep
import com.alibaba.fastjson.annotation.JSONField

@Keep
data class FavoriteBean(
    @JSONField(name = "list") val list: List<MyFavoriteBean>
)
