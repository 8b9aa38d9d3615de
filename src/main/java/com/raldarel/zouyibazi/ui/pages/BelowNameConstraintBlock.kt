/*
 * Supplies a constraint block that places its element right under birXinli, with no margin, and
 * lines its start edge up with name's start.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class BelowNameConstraintBlock(
    private val birXinli: ConstrainedLayoutReference,
    private val name: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(birXinli.bottom, 0.dp, 0.dp)
        scope.start.linkTo(name.start, 0.dp)
    }
}
