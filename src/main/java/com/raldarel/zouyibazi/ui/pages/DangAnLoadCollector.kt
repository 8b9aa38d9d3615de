/*
 * Passes each effect from the DangAn page view model to a DangAnPageEventCollector, which holds
 * both refresh states, the list scroll state and the load-finished flag.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.lt.compose_views.refresh_layout.RefreshLayoutState

suspend fun DangAnLoadCollector(vm: DangAnPageVM,
                                        topRefreshState: RefreshLayoutState,scrollState: LazyListState,
                                        btmRefreshState: RefreshLayoutState,
                                        isLoadFinish: MutableState<Boolean>){
    // collect suspends the caller, so this returns only when the flow completes or the coroutine
    // is cancelled.
    vm.effects.collect(
        DangAnPageEventCollector(topRefreshState,scrollState,btmRefreshState,isLoadFinish,vm)
    )
}
