/*
 * Places an element beside headerImg, with its top edge level with headerImg's top and its start
 * 12 dp after headerImg's end.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HeaderImageTopAlignedConstraints(
    private val headerImg: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(c: ConstrainScope) {
        with(c) {
            top.linkTo(headerImg.top)
            // There is no end or bottom link, so the element's size comes from its content.
            start.linkTo(headerImg.end, margin = 12.dp)
        }
    }
}
