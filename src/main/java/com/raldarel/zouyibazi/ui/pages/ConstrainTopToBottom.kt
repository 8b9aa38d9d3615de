/*
 * Constraint block that places a composable directly under the given reference, with its top on
 * the reference's bottom at zero margin and its start edge aligned with the reference's start.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainTopToBottom(private val name: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(name.bottom, 0f.dp)
        constrainScope.start.linkTo(name.start)
    }
}
