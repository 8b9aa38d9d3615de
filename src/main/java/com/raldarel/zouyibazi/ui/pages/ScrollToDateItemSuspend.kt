/*
 * Animates the list to the item at index with a -170 dp offset, so the item stops lower on screen
 * instead of at the top.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import com.blankj.utilcode.util.SizeUtils

suspend fun ScrollToDateItemSuspend(state: LazyListState, index: Int) =
    state.animateScrollToItem(index, -SizeUtils.dp2px(170f))
