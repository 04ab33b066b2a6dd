/*
 * Turns scroll offsets into an on/off alpha with no fade between: offset 0 gives 0f, and any
 * positive offset, such as 12, gives 1f.
 */
package com.zalralio.main.compose.ui.page.product

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.flow.FlowCollector

internal class ProductAlphaCollector(
    private val alpha: MutableFloatState,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        alpha.floatValue = if (value > 0) 1f else 0f
    }
}
