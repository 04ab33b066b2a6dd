/*
 * Wraps a Measurer2 layout pass as a placement lambda that forwards the scope to performLayout
 * with the stored measurables and placeables.
 */
package com.zalralio.main.compose.ui.page.order

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ItemOrderPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(Placement: Placeable.PlacementScope) {
        measurer.performLayout(Placement, measurables, placeableMap)
    }
}
