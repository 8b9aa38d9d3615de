/*
 * Animates the given pager back to its first page, index 0.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToBaziPage(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(0)
}
