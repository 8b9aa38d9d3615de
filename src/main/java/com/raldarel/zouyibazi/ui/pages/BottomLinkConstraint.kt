/*
 * Constraint block that pins a composable's bottom 38 dp above its parent's bottom. One shared
 * instance is kept in the companion.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private class BottomLinkConstraint:(ConstrainScope)->Unit{
    companion object {
        val instance = BottomLinkConstraint()
    }

    override fun invoke(p1: ConstrainScope) {
        p1.bottom.linkTo(p1.parent.bottom, margin = 38.dp)
    }
}
