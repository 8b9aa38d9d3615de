/*
 * Placement step of a custom ConstraintLayout measure pass: when children are placed, it hands the
 * scope, the child measurables and their placeables to Measurer2.performLayout.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

class MeasurerPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    /**
     * The map is held by reference, so entries added during measurement are visible here when
     * placement runs.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
