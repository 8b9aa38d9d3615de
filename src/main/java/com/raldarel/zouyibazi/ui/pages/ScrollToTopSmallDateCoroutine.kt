/*
 * Effect that uses currentSelectedDay directly as the item index and scrolls so that item sits
 * 170dp below the viewport top, e.g. -510 px at density 3.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.blankj.utilcode.util.SizeUtils
import com.raldarel.zouyibazi.ui.vm.HomePageState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToTopSmallDateCoroutine(private val state: LazyListState, private val vmui: State<HomePageState>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val idx = vmui.value.currentSelectedDay
        state.scrollToItem(idx, -SizeUtils.dp2px(170f))
    }
}
