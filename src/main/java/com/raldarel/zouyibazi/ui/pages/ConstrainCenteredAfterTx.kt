/*
 * Constraint block that centers an element vertically in its parent, since top and bottom both
 * link to it, and starts it 2dp after tx ends.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainCenteredAfterTx(private val tx: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top)
        it.bottom.linkTo(it.parent.bottom)
        it.start.linkTo(tx.end, margin = 2.dp)
    }
}
