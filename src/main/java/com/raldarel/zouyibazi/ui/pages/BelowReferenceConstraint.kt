/*
 * Constraint block for a Compose ConstraintLayout child: it sits 8dp below the dangqian reference
 * and 15dp in from the parent's end.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowReferenceConstraint(
    private val dangqian: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(dangqian.bottom, 8.dp)
        it.end.linkTo(it.parent.end, 15.dp)
    }
}
