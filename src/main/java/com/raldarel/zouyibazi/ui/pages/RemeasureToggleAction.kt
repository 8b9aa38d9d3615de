/*
 * Forces a ConstraintLayout remeasure by flipping the Boolean state, which triggers recomposition,
 * and by marking the inline constraint set as knownDirty.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureToggleAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
