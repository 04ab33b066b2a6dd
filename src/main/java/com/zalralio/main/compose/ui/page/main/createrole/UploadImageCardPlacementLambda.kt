/*
 * Places the constraint layout's children in the given placement scope. The stored measurer lays
 * out each measurable using the placeable recorded for it in the map.
 */
package com.zalralio.main.compose.ui.page.main.createrole

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Places the measured children of the upload image card's constraint layout.
 */
class UploadImageCardPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable?>,
    private val placeableMap: MutableMap<Measurable?, Placeable?>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // With the measurer as receiver, performLayout can be called as an extension on the
        // placement scope.
        with(measurer) {
            scope.performLayout(measurables, placeableMap)
        }
    }
}
