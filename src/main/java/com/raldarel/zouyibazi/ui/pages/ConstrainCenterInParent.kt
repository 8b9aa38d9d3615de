/*
 * Holds a reusable ConstraintLayout block that links all four edges of a child to its parent,
 * which centers the child when it is smaller.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.constraintlayout.compose.ConstrainScope

/**
 * 同时锚定父容器四边的约束布局定义。
 */
internal object ConstrainCenterInParent {
    val CENTER_IN_PARENT_CONSTRAINT: ConstrainScope.() -> Unit = {
        // 左边缘对齐父容器左边缘
        start.linkTo(parent.start)

        // 右边缘对齐父容器右边缘
        end.linkTo(parent.end)

        // 上边缘对齐父容器上边缘
        top.linkTo(parent.top)

        // 下边缘对齐父容器下边缘
        bottom.linkTo(parent.bottom)
    }
}
