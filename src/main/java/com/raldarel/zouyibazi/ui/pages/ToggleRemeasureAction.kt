/*
 * Makes the constraint layout measure again by flipping a state flag and marking the inline
 * constraint set as dirty.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        // The flip triggers recomposition, and knownDirty marks the constraint set to be applied
        // again.
        constraintSet.knownDirty = true
    }
}
