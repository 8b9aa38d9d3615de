/*
 * Draws a dashed vertical line along the left edge of the canvas, from the top to the full height.
 * It holds no state, so one shared instance is exposed.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

//利用 Canvas 绘制竖向虚线分割线。
class VerticalDashedDividerDrawer : (DrawScope) -> Unit {
    companion object {
        val instance = VerticalDashedDividerDrawer()
    }

    override fun invoke(scope: DrawScope) {
        with(scope) {
            //绘制竖线
            val intArray = floatArrayOf(1.dp.toPx(), 4.dp.toPx())
            // The stroke width is 4 pixels, not dp, so it does not scale with density.
            drawLine(
                Color(0xFFC5C5C5),
                Offset(0f, 0f),
                Offset(0f, size.height),
                strokeWidth = 4f,
                pathEffect = PathEffect.dashPathEffect(
                    intArray, 0f)
            )
        }
    }
}
