/*
 * Draws a gray dashed horizontal line across the vertical middle of the draw area, for use as a
 * divider.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

object DashedDividerDraw { operator fun DrawScope.invoke() {
        val dashSize = 2.dp.toPx()
        val gapSize = 4.dp.toPx()
        // Dash and gap come from dp, so the 2-on, 4-off pattern scales with density; phase 0
        // starts with a dash.
        val pathEffect =
            PathEffect.dashPathEffect(floatArrayOf(dashSize, gapSize), 0f)
        // The stroke width is 2 raw pixels, unlike the dp-based dash lengths.
        drawLine(color = Color(0xFFC5C5C5), start = Offset(0f, size.height / 2), end = Offset(size.width, size.height / 2), strokeWidth = 2f, pathEffect = pathEffect)
    }
}
