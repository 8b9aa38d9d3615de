package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.DangAnLoadMoreEnd
import com.raldarel.zouyibazi.ui.vm.DangAnPageEvent
import com.raldarel.zouyibazi.ui.vm.DangAnPageState
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.DangAnRefreshEnd
import com.lt.compose_views.refresh_layout.RefreshContentStateEnum
import com.lt.compose_views.refresh_layout.RefreshLayoutState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 事件收集包装类
 */
class DangAnPageEventCollector(
    val refreshLayoutState: RefreshLayoutState,
    val listState: LazyListState,
    val pullRefreshState: RefreshLayoutState,
    val endReachedState: MutableState<Boolean>,
    val viewModel: DangAnPageVM,
) : FlowCollector<DangAnPageEvent> {
    /**
     * Only refresh-end and load-more-end events are handled; any other event is ignored.
     */
    override suspend fun emit(event: DangAnPageEvent) {
        when (event) {
            DangAnRefreshEnd -> {
                refreshLayoutState.setRefreshState(RefreshContentStateEnum.Stop)
                // After a refresh, the list scrolls back to the first item so the reloaded data is
                // shown from the top.
                listState.scrollToItem(0, 0)
            }

            DangAnLoadMoreEnd -> {
                pullRefreshState.setRefreshState(RefreshContentStateEnum.Stop)
                // The state is cast to DangAnPageState, so any other state type throws here. The
                // end is reached once page is at least lastPage, e.g. page 3 with lastPage 3 gives
                // true.
                val isLastPage = (viewModel.state.value as DangAnPageState).page >=
                        (viewModel.state.value as DangAnPageState).lastPage
                endReachedState.value = isLastPage
            }

            else -> {}
        }
    }
}
