/*
 * A constrain block that places an element inside the vipbg reference, with its start 30 dp from
 * vipbg's start and its bottom 10 dp above vipbg's bottom.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VipTimeConstraint(private val vipbg: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(vipbg.start, margin = 30.dp)
        scope.bottom.linkTo(vipbg.bottom, margin = 10.dp)
    }
}
