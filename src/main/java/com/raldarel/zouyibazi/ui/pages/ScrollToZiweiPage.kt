/*
 * Animates the pager to page index 1 and suspends until the scroll ends.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToZiweiPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(
        1
    )
}
