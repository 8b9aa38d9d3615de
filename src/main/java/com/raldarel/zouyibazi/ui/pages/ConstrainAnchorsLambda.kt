/*
 * Reusable constrain block that places an element 50 dp below its parent's top and 20 dp in from
 * its start.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainAnchorsLambda : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        with(constraint) {
            top.linkTo(parent.top, 50.dp)
            start.linkTo(parent.start, 20.dp)
        }
    }
}
