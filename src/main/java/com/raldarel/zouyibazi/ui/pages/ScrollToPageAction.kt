/*
 * Click action that launches ScrollPagerToPage for index in scope; invoke returns at once, and
 * each tap starts its own coroutine.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch { ScrollPagerToPage(pagerState, index) }
    }
}
