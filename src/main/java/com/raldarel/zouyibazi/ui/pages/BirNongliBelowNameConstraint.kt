/*
 * Constraint block for a ConstraintLayout child that puts its top right under the bottom of
 * birNongli, with no gap, and lines its start up with the start of name.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BirNongliBelowNameConstraint(
    private val birNongli: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(birNongli.bottom, 0.dp)
        scope.start.linkTo(name.start)
    }
}
