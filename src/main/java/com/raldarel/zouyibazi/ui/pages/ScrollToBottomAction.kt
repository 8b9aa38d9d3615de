/*
 * Suspending action that scrolls to one pixel above screenHeight. For example, 2000 becomes 1999.
 * It must run in a coroutine.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState

/**
 * 滚动到底部：调用 scroller.scrollTo 滚动至目标位置
 */
class ScrollToBottomAction(
    private val scroller: ScrollState,
    private val screenHeight: Int
) {
    suspend operator fun invoke() {
        scroller.scrollTo(screenHeight - 1)
    }
}
