/*
 * Holds an integral count from a response, zero when absent; @Keep keeps it through shrinking.
 */
package com.zalralio.main.bean

import androidx.annotation.Keep

@Keep
data class CoinBean (
    val integral: Int = 0
)
