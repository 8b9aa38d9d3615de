/*
 * Holds a reusable constraint that places a child 40dp below the parent's top and centers it
 * horizontally by linking both side edges.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * 顶部控件的约束布局定义。
 *
 * 控件距离父容器顶部 40dp，并在水平方向上锚定父容器两侧。
 */
internal object ConstrainTopBar {
    val TOP_BAR_CONSTRAINT: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top, margin = 40.dp)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
