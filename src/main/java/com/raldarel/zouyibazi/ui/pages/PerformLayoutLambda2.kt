/*
 * Wraps the placement step of a constraint layout as a lambda that passes the placement scope, the
 * measurables and their measured placeables to measurer.performLayout.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class PerformLayoutLambda2(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
