package com.zalralio.main.utils

import java.math.BigDecimal

// 定义一个表示单位的 sealed class
internal sealed class FormatUnit(val divisor: BigDecimal, val suffix: String, val decimalPlaces: Int) {
      // Kilo 单位 (K, 1000)
      // K 单位通常使用限制的小数位，例如最多3位有效数字 (3f)
      object KiloUnit : FormatUnit(BigDecimal(1000), "K", 3)

      // Wan 单位 (W, 10000)
      // W 单位通常使用2个小数位 (表示特定情况)
      object WanUnit : FormatUnit(BigDecimal(10000), "W", 2)
      // Mega 单位 (M, 1000000)
      // M 单位通常使用2个小数位 (百万及以上)
      object MegaUnit : FormatUnit(BigDecimal(1000000), "M", 2)
}
