/*
 * Centres a child vertically in its parent and starts it 2 dp after the end of the tx reference,
 * so it sits just after tx on the same row.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartToTxEnd(
    private val tx: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(tx.end, 2.dp)
    }
}
