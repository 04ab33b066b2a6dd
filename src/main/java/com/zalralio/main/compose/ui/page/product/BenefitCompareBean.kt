/*
 * One benefit comparison row: string-resource label, premium text, free value, and text/enabled
 * flags.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.annotation.StringRes

data class BenefitCompareBean(
    @StringRes val benefit: Int,
    val premium: String,
    val free: Int,
    val isText: Boolean = true,
    val enable: Boolean = true,
)
