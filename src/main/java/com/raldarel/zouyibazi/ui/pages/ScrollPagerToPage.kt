package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState

/**
 * 滚动 Pager 到指定页面的挂起函数。
 *
 * @param pagerState [PagerState] 实例
 * @param index  目标页面索引
 */
internal suspend fun ScrollPagerToPage(pagerState: PagerState, index: Int) {
    // Jumps straight to the page without animation.
    pagerState.scrollToPage(index)
}
