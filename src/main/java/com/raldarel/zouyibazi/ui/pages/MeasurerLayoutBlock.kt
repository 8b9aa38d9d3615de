/*
 * Placement lambda that passes the placement scope to the Measurer2 it holds, which positions
 * children using the measurables and their placeables.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * 执行Measurer的布局放置逻辑：调用 measurer.performLayout 进行布局
 */
class MeasurerLayoutBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) makes performLayout resolve on the measurer as receiver.
        with(measurer) {
            performLayout(scope, measurables, placeableMap)
        }
    }
}
