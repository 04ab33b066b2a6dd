/*
 * Supplies the placement step of a custom layout, giving the placement scope to the measurer with
 * the measured children.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class LoginScreenConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Positions the measurables using the placeables measured beforehand.
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
