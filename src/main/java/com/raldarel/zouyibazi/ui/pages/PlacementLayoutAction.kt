/*
 * Turns a ConstraintLayout placement step into a function value that places the measured children
 * through Measurer2.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class PlacementLayoutAction(private val measurer: Measurer2, private val measurables: List<Measurable>, private val placeableMap: LinkedHashMap<Measurable, Placeable>) : (Placeable.PlacementScope) ->Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Compose places only after measuring, so placeableMap should already hold the Placeables
        // measured for these measurables.
        measurer.performLayout(scope, measurables, placeableMap)
    }

}
