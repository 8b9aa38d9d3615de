/*
 * Draw callback that paints one light-grey line along the top edge of the canvas, from x 0 to the
 * full width.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * 分割线绘制逻辑
 * 1. 获取画布宽度
 * 2. 在画布顶部水平方向绘制一条与画布等宽的浅灰色直线
 */
object DividerLineDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        // The scope's density converts 1 dp to pixels, so on a density-3 screen the line is 3 px
        // thick.
        scope.drawLine(Color(0xFFF0F0F0), Offset(0f, 0f), Offset(width, 0f), strokeWidth = with(scope) { 1.dp.toPx() }, cap = StrokeCap.Round)
    }
}
