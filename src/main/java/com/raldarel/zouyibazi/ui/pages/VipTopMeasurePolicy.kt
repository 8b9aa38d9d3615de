/*
 * Bridges Compose measurement to a constraint-layout measurer for one layout. Measurement calls
 * performMeasure with the constraints, layout direction, constraint set and an empty placeable map
 * that it fills; the layout block then places children from that map with performLayout. Both
 * boolean states are read in measure, so a change to either schedules remeasurement.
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

class VipTopMeasurePolicy constructor(
    val remeasureState: MutableState<Boolean>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val map = mutableMapOf<Measurable, Placeable>()
        remeasureState.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                map,
                measureFlags
            )
        // An unused read that keeps measurement subscribed to layoutState.
        layoutState.value

        return layout(size.width, size.height) {
            measurer.performLayout(this, measurables, map)
        }
    }

    // optimization level handed to the measurer
    val measureFlags: Int = 257

}
