package com.zalralio.main.utils

import com.alibaba.fastjson.JSON

/** JSON text of the app's beans, written by the same library as the network converters. */
object AppJsonUtil {
    fun toJsonString(value: Any?): String = JSON.toJSONString(value)
}
