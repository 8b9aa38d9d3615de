/*
 * Constraint block that places a ConstraintLayout child 16 dp below the top and 30 dp in from the
 * start of the vipbg reference.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VipBadgeConstraint(
    private val vipbg: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(vipbg.top, 16.dp)
        scope.start.linkTo(vipbg.start, 30.dp)
    }
}
