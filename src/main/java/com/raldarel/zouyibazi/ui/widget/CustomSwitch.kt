/*
 * Draws a pill-shaped switch. Its whole area toggles the value through onCheckedChange. It holds
 * no state of its own, so the thumb only moves when the caller passes the new value back as
 * checked.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// 开关：打开时轨道为 lineColor1、圆点在右，关闭时轨道为 lineColor2、圆点在左
@Composable
fun CustomSwitch(
    width: Dp,
    height: Dp,
    checked: Boolean,
    lineColor1: Color,
    lineColor2: Color,
    cycleColor1: Color,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit
) {
    // toggleable comes after size and background, so the whole track is the touch target and
    // carries the Switch role for accessibility.
    Box(
        modifier = modifier
            .size(width, height)
            .background(if (checked) lineColor1 else lineColor2, CircleShape)
            .toggleable(value = checked, role = Role.Switch, onValueChange = onCheckedChange),
        contentAlignment = if (checked) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // The 2dp padding is applied before the size of height minus 4dp, so the dot's outer box
        // equals the track height. For example, a height of 24dp gives a 20dp dot with a 2dp gap
        // all round.
        Box(
            modifier = Modifier
                .padding(2.dp)
                .size(height - 4.dp)
                .background(cycleColor1, CircleShape)
        )
    }
}
