/*
 * Generic wrapper that holds a single list of items of any element type.
 */
package com.zalralio.main.bean

data class ListData<T>(
    val list: List<T>
)
