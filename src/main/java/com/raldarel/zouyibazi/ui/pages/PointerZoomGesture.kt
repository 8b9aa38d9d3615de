/*
 * Pointer input handler that runs the gesture work for the shared scale and offset states inside a
 * coroutineScope, so invoke stays suspended while that work runs.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

internal class PointerZoomGesture(private val scale: MutableState<Float>, private val offset: MutableState<Offset>) {

    suspend operator fun invoke(scope: PointerInputScope) {
        coroutineScope {
            // coroutineScope does not return until every child coroutine finishes.
            GestureScopeLaunchSuspend(scope, scale, offset)
        }
    }

}
