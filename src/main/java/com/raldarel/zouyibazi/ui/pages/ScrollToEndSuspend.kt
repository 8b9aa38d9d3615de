package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.ScrollState

/**
 * 平滑滚动到滚动列表的最大位置（底部）。
 *
 * @param scroller [ScrollState] 实例
 */
internal suspend fun ScrollToEndSuspend(scroller: ScrollState) {
    // maxValue is read when called; content growth during the animation isn't followed.
    scroller.animateScrollTo(scroller.maxValue)
}
