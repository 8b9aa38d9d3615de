/*
 * Stores a measured integer size as a float Size in the shared state it was given.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

//容器大小
class ContainerSizeUpdater(private val containerSize: MutableState<Size>) : (IntSize)->Unit {
    override fun invoke(it: IntSize) {
        // For example, IntSize(1080, 600) becomes Size(1080f, 600f).
        containerSize.value = Size(it.width.toFloat(), it.height.toFloat())
    }
}
