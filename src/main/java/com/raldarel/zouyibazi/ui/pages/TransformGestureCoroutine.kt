/*
 * Runs Compose transform-gesture detection on the pointer input and passes each pan and zoom
 * update to ImageTransformGesture with the scale and offset states. With panZoomLock false,
 * rotation stays unlocked during pan or zoom.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.transformGestureCoroutine(
    scale: MutableState<Float>,
    offset: MutableState<Offset>
) = detectTransformGestures(
    panZoomLock = false,
    onGesture = ImageTransformGesture(scale,offset)
)
