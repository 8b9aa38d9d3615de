/*
 * Starts two child coroutines on one pointer scope, one for transform gestures and one for double
 * taps. Both update the same scale and offset states.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.GestureScopeLaunchSuspend(
    pointerScope: PointerInputScope,
    scale: MutableState<Float>,
    offset: MutableState<Offset>
) {
    // Separate launches let both detectors listen at once. Tap detection loops until it is
    // cancelled, so anything run after it in the same coroutine would never start.
    launch { pointerScope.transformGestureCoroutine(scale, offset) }
    launch {
        pointerScope.DoubleTapZoomGesture(scale, offset)
    }
}
