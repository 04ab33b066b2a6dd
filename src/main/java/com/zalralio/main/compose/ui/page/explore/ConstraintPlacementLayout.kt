/*
 * Places children that are already measured for a ConstraintLayout: invoked inside a placement
 * scope, it enters the Measurer2 context and lets it position each Measurable using its Placeable
 * from placeableMap.
 */
package com.zalralio.main.compose.ui.page.explore

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * ConstraintLayout 的放置回调：用 [measurer] 对 [measurables] 执行布局。
 */
class ConstraintPlacementLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
