/*
 * Places a ConstraintLayout child's top edge 27 dp below the bottom of the header reference given
 * at construction; no other edge is constrained.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowHeaderLambda(
    private val headerImg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(headerImg.bottom, 27.dp)
    }
}
