/*
 * Animates the scroll state to the given pixel position and suspends until the animation ends.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState

suspend fun scrollToNeedScrollCoroutine(
    vscrollState: ScrollState,
    needScroll: Int
) = vscrollState.animateScrollTo(needScroll)
