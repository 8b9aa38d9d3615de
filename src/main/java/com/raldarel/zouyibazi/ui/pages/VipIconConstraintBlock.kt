/*
 * Places an element 7 dp after vipIcon's end, with its top and bottom linked to the icon's, so it
 * is centered vertically beside the icon.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VipIconConstraintBlock(
    private val vipIcon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(vipIcon.top, 0.dp, 0.dp)
        scope.start.linkTo(vipIcon.end, 7.dp)
        scope.bottom.linkTo(vipIcon.bottom, 0.dp, 0.dp)
    }
}
