/*
 * Constraint block that places a composable below the line reference at the parent's start,
 * centred in the space between line.bottom and parent.bottom.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LineConstraints(private val line: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(line.bottom)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
        }
    }
}
