/*
 * Links all four edges of a ConstraintLayout child to its parent, centring it within the parent's
 * bounds.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope

object ParentConstraintLambda: Function1<ConstrainScope, Unit>{
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
