/*
 * Constrains a composable to span its parent from top to bottom and to start 2 dp after the end of
 * the given reference.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReferenceLambda(
    val tx: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top)
        p1.bottom.linkTo(p1.parent.bottom)
        p1.start.linkTo(tx.end, margin = 2.dp)
    }
}
