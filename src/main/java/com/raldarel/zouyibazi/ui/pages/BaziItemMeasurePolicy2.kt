/*
 * Runs one Compose measure pass for a constraint-layout item: the measurer measures children into
 * a placeable map, and the layout block then places them from that same map at the measured width
 * and height. Both boolean states are read during measurement, so a change to either one
 * invalidates this layout.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

class BaziItemMeasurePolicy2 constructor(
    val remeasureState: MutableState<Boolean>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,  constraints: Constraints
    ): MeasureResult {
        val placeables = mutableMapOf<Measurable, Placeable>()
        // The bare read subscribes measurement to this state.
        remeasureState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            measureFlags
        )
        // Also a bare read; it likewise subscribes measurement, not placement.
        layoutState.value

        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, placeables)
        }
    }

    // optimization level handed to the measurer
    val measureFlags: Int = 257
}
