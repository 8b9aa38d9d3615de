/*
 * Listens for taps in this pointer input scope and passes each double tap to ToggleZoomScale,
 * which receives the shared scale and offset states.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.DoubleTapZoomGesture(
    scale: MutableState<Float>,
    offset: MutableState<Offset>
) {
    detectTapGestures(
        onDoubleTap = ToggleZoomScale(scale, offset)
    )
}
