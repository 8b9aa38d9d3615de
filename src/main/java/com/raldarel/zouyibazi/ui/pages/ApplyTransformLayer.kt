/*
 * Turns two shared Compose states into a graphics-layer block that scales and moves the drawn
 * content, reading scale and offset on each layer update.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * 图形层变换，根据 scale 和 offset 应用缩放和位移效果。
 *
 * @param scale 当前的缩放比例
 * @param offset 当前的偏移量
 */
internal class ApplyTransformLayer(
    private val scale: MutableState<Float>,
    private val offset: MutableState<Offset>,
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(layer: GraphicsLayerScope) {
        // One factor goes to both axes, so 2f doubles width and height and keeps the aspect ratio.
        layer.scaleX = scale.value
        layer.scaleY = scale.value
        layer.translationX = offset.value.x
        layer.translationY = offset.value.y
    }
}
