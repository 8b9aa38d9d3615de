/*
 * A Placeable singleton that places nothing: placeAt ignores its arguments, and every alignment
 * line reports Integer.MIN_VALUE, the value Compose uses as AlignmentLine.Unspecified.
 */
package com.lt.compose_views.util

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

object NotPlace : Placeable() {
    override fun get(alignmentLine: AlignmentLine): Int {
        return Integer.MIN_VALUE // 返回一个特殊值以表示未布局
    }

    override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        //不需要放置
    }
}
