/*
 * Constraint block that aligns an element's bottom with headerImg's bottom and its start with
 * userName's start, for use as a ConstrainScope callback.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainHeaderToUserName(
    private val headerImg: ConstrainedLayoutReference,
    private val userName: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.bottom.linkTo(headerImg.bottom)
        it.start.linkTo(userName.start)
    }
}
