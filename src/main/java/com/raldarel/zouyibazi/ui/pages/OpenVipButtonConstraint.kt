/*
 * Constraint block for the open-VIP button. The button sits 25 dp from the parent's end, and
 * linking its top and bottom to vipbg centres it vertically on that reference.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OpenVipButtonConstraint(private val vipbg: ConstrainedLayoutReference):(ConstrainScope)->Unit{
    override fun invoke(p1: ConstrainScope) {
        p1.end.linkTo(p1.parent.end, margin = 25.dp)
        p1.top.linkTo(vipbg.top)
        p1.bottom.linkTo(vipbg.bottom)
    }
}
