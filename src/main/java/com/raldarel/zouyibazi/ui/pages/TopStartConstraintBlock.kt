/*
 * A constrain block that pins an element 15 dp below the parent's top and 11 dp in from its start
 * edge.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopStartConstraintBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, margin = 15.dp)
        it.start.linkTo(it.parent.start, margin = 11.dp)
    }
}
