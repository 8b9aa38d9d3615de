/*
 * Supplies a ConstraintLayout constrain block tied to one header image reference, so the element
 * it is applied to sits beside that image, level with its top.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

//布局约束：顶部与 headerImg 顶部间距8dp，起始边与
// headerImg 末端间距12dp。
class HeaderImageConstraints(private val headerImg: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(headerImg.top, 8.dp)
        // Linking start to the image's end places the element after the image in reading
        // direction.
        scope.start.linkTo(headerImg.end, 12.dp)
    }
}
