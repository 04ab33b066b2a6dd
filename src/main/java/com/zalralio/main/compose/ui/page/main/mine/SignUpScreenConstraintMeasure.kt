/*
 * Wraps one placement pass as a function: invoking it with a placement scope has the measurer
 * place the measurables using the placeables already stored in placeableMap.
 */
package com.zalralio.main.compose.ui.page.main.mine

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable

class SignUpScreenConstraintMeasure(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override operator fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
