/*
 * Shortens values of 1,000 and above to a unit-scaled decimal truncated toward zero, picking the
 * unit by size and trimming trailing zeros before adding the suffix.
 */
package com.zalralio.main.utils

import java.math.BigDecimal
import java.math.RoundingMode

fun formatNumber(number: Long): String {
    // 处理负数的情况
    if (number < 1000) {
        return number.toString()
    }

    val unit = determineUnit(number)
    val result = BigDecimal(number)
        .divide(unit.divisor, unit.decimalPlaces, RoundingMode.DOWN)

    return "${result.removeTrailingZeros()}${unit.suffix}"
}

// 根据数值大小确定单位
private fun determineUnit(number: Long): FormatUnit {
    return when {
        // >= 1M (1,000,000)
        number >= 1_000_000L -> FormatUnit.MegaUnit
        // >= 10K (10,000)
        number >= 10_000L -> FormatUnit.WanUnit
        // 1K(1,000) ~ 10K(10,000)
        else -> FormatUnit.KiloUnit
    }
}

// 扩展函数：去除小数末尾多余的0
private fun BigDecimal.removeTrailingZeros(): String {
    var value = (if (signum() == 0) BigDecimal.ZERO else stripTrailingZeros()).toPlainString()
    if (value.contains(".")) {
        // Guarded by the point check, so a whole value such as 10, the plain form of 1E+1, keeps
        // its zero.
        value = value.replace(Regex("\\.?0+$"), "")
    }
    return value
}
