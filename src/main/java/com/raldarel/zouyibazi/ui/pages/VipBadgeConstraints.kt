/*
 * Pins a badge inside vipMidBg, 22dp below its top and 27dp in from its start, with its bottom
 * linked to the background's bottom.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class VipBadgeConstraints(private val vipMidBg: ConstrainedLayoutReference) : (ConstrainScope) ->Unit {
    override fun invoke(badge: ConstrainScope) {

        badge.top.linkTo(vipMidBg.top, 22.dp)
        // With both top and bottom linked and no height rule, the badge is centered between the
        // two anchors.
        badge.bottom.linkTo(vipMidBg.bottom)
        badge.start.linkTo(vipMidBg.start, 27.dp)
    }

}
