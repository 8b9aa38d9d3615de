/*
 * Draw callback that paints a light-grey polyline of four segments: along the top edge to 30% of
 * the width, down to the bottom centre, back up to the top at 70%, then along the top to the right
 * edge.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * 绘制带中间下凹折角的折线
 * 1. 获取画布宽高
 * 2. 计算关键点坐标（30%顶部、50%底部、70%顶部、右端）
 * 3. 以指定颜色和线宽绘制四条线段构成的折线
 */
object ZigzagLineDrawer : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        // 两个折点位于宽度 30% / 70% 的顶部，下凹点位于中央底部
        val peak1Offset = Offset(width * 0.30f, 0f)
        // On a 200 by 40 px canvas the three inner points are (60, 0), (100, 40) and (140, 0).
        val centerOffset = Offset(width * 0.50f, height)
        val peak2Offset = Offset(width * 0.70f, 0f)
        // Each segment converts 1 dp to pixels through the scope's density, so all four segments
        // have the same thickness.
        scope.drawLine(Color(0xFFF0F0F0), Offset(0f, 0f), peak1Offset, strokeWidth = with(scope) { 1.dp.toPx() }, cap = StrokeCap.Round)
        scope.drawLine(Color(0xFFF0F0F0), peak1Offset, centerOffset, strokeWidth = with(scope) { 1.dp.toPx() }, cap = StrokeCap.Round)
        scope.drawLine(Color(0xFFF0F0F0), centerOffset, peak2Offset, strokeWidth = with(scope) { 1.dp.toPx() }, cap = StrokeCap.Round)
        scope.drawLine(Color(0xFFF0F0F0), peak2Offset, Offset(width, 0f), strokeWidth = with(scope) { 1.dp.toPx() }, cap = StrokeCap.Round)
    }
}
