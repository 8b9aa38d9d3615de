/*
 * A shared constrain block that pins an element to its parent's top with a 16 dp margin and to its
 * end with no margin.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object TopEndConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = 16.dp)
        scope.end.linkTo(scope.parent.end, margin = 0.dp)
    }
}
