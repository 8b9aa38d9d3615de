/*
 * Function object that on each call flips a boolean state, notifying any composable reading it,
 * and marks the inline constraint set as dirty.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintRemeasureAction(private val remeasureRequesterState: MutableState<Boolean>,private val constraintSet: ConstraintSetForInlineDsl): () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.setKnownDirty(true)
    }
}
