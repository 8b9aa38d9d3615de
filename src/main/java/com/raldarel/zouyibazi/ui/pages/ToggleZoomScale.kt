/*
 * Zoom toggle: a scale above 1 goes back to 1x, and any scale of 1 or below goes to 2x. The pan
 * offset is reset to zero in both cases, and the tap position is ignored.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/**
 * 切换缩放比例并重置偏移
 * 1. 判断当前缩放是否>1
 * 2. 若>1则重置为1x与零offset；否则设为2x并归零offset
 */
class ToggleZoomScale(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>
) : (Offset) -> Unit {
    override fun invoke(position: Offset) {
        if (scale.value > 1f) {
            scale.value = 1f
            offset.value = Offset.Zero
        } else {
            scale.value = 2f
            offset.value = Offset.Zero
        }
    }
}
