/*
 * Handles a pan-and-zoom gesture for an image. Zoom updates a shared scale clamped to 1..2, and
 * pan moves a shared offset that stays within bounds that grow with that scale. Centroid and
 * rotation are ignored.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.blankj.utilcode.util.ScreenUtils
import com.raldarel.zouyibazi.util.GeneralUtil

class ImageTransformGesture(private val scale: MutableState<Float>, private val offset: MutableState<Offset>): Function4<Offset, Offset, Float, Float, Unit>{
    override fun invoke(centroid: Offset, pan: Offset, zoom: Float, rotation: Float) {
        // Scale is updated first, so both offset limits below use the new value.
        scale.value = (scale.value * zoom).coerceIn(1f, 2f)
        val maxOffsetX = (ScreenUtils.getScreenWidth() / 2)
        val newOffsetX = offset.value.x + pan.x
        // The allowed range is ±(scale−1)·maxOffsetX, e.g. width 1080 and scale 1.5 gives ±270; at
        // scale 1 it is empty, so x snaps to 0.
        if (newOffsetX > -(scale.value - 1f) * maxOffsetX && newOffsetX < (scale.value - 1f) * maxOffsetX) {
            offset.value = offset.value.copy(x = newOffsetX)
        }else{
            if (newOffsetX > 0){
                offset.value = offset.value.copy(x = (scale.value - 1f) * maxOffsetX)
            }else{
                offset.value = offset.value.copy(x = -(scale.value - 1f) * maxOffsetX)
            }
        }

        val maxOffsetY = (494 * GeneralUtil.getScreentPointOfApp() / 2)
        val newOffsetY = offset.value.y + pan.y
        if (newOffsetY > -(scale.value - 1f) * maxOffsetY && newOffsetY < (scale.value - 1f) * maxOffsetY) {
            offset.value = offset.value.copy(y = newOffsetY)
        }else{
            if (newOffsetY > 0){
                offset.value = offset.value.copy(y = (scale.value - 1f) * maxOffsetY)
            }else{
                offset.value = offset.value.copy(y = -(scale.value - 1f) * maxOffsetY)
            }
        }
    }
}
