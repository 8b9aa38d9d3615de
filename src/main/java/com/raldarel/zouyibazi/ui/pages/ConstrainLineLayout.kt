/*
 * Constraint block that puts an element just below line and pins its bottom and end to the
 * parent's bottom and end edges.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainLineLayout(private val line: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(line.bottom)
        it.bottom.linkTo(it.parent.bottom)
        it.end.linkTo(it.parent.end)
    }
}
