/*
 * Wraps a list of MyAssetsBean; @Keep protects the class from removal or renaming during code
 * shrinking.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep

@Keep
data class AssetsBean(
    val list:List<MyAssetsBean>
)
