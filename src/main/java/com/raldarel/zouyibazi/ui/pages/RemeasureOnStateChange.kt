/*
 * Forces a ConstraintLayout re-measure by flipping a Boolean state, which invalidates anything
 * reading it, and by marking the inline constraint set dirty.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureOnStateChange(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Toggling rather than setting true ensures every call changes the value, so two calls in
        // a row both trigger.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
