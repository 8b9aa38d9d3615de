/*
 * Gives a row item its constraints: below the line reference, down to the parent's bottom, and
 * horizontally between the rowbazi and rowdelete references.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainRowItemsLambda(
    private val line: ConstrainedLayoutReference,
    private val rowbazi: ConstrainedLayoutReference,
    private val rowdelete: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        with(c) {
            top.linkTo(line.bottom)
            bottom.linkTo(parent.bottom)
            // Linking both start and end centres the item in the gap between its two neighbours.
            start.linkTo(rowbazi.end)
            end.linkTo(rowdelete.start)
        }
    }
}
