/*
 * Constraint block that lines up the element's start with the user name's start. It places the
 * element's bottom 8 dp above the avatar's bottom and leaves top and end unconstrained.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * 定义相对用户名与头像的约束关系
 * 1. 将元素左端对齐至用户名左端
 * 2. 将元素底部对齐至头像底部，边距8dp
 */
class UserNameConstraint(
    private val userName: ConstrainedLayoutReference,
    private val headerImg: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // with(scope) makes start and bottom refer to the element's own anchors.
        with(scope) {
            // 左侧与用户名左侧对齐
            start.linkTo(userName.start)
            // 底部与头像底部对齐，边距8dp
            bottom.linkTo(headerImg.bottom, margin = 8.dp)
        }
    }
}
