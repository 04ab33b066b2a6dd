package com.zalralio.main.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import com.zalralio.main.config.TimberUtil

object SpanUtil {
    private const val TAG = "SpanUtil"

    /**
     * 设置字符串特定内容的颜色
     * @param totalText  总文字
     * @param color      需要改变的颜色
     * @param scale      倍数
     * @param strs       需要改变颜色的字符串
     * @return 带有设置效果的SpannableStringBuilder
     */
    fun getSpanText(totalText: String, color: Int, scale: Float, vararg strs: String): SpannableStringBuilder {
        val span = SpannableStringBuilder(totalText)
        for (str in strs) {
            //1.设置前景色之合并类型
            val colorSpan = ForegroundColorSpan(color)

            val relativeSizeSpan = RelativeSizeSpan(scale)

            // Matching ignores case and styles only the first occurrence. Strings that do not
            // occur in totalText are skipped.
            val startIndex = totalText.indexOf(str, 0, false)
            if (startIndex < 0) continue
            val endIndex = startIndex + str.length
            TimberUtil.d(TAG, "startIndex = $startIndex,endIndex = $endIndex")

            //2.给需要更改的字段设置为设置的颜色
            span.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(relativeSizeSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return span
    }
}
