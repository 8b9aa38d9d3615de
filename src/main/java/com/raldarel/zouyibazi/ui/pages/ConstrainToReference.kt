/*
 * Places a composable beside a reference: linking both top and bottom to the reference centres it
 * vertically on that span.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReference(val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope,Unit>{
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(reference.top)
        scope.bottom.linkTo(reference.bottom)
        // The start edge sits 6dp past the reference's end, which keeps a fixed gap between the
        // two.
        scope.start.linkTo(reference.end, margin = 6.dp)
    }
}
