/*
 * Turns one-off DangAn page effects into updates on the UI state objects it was given: the two
 * refresh-layout indicators, the list scroll position and the end-reached flag. Both paging
 * outcomes read page and lastPage from the view model's current state at the moment the effect is
 * collected. So the VM has to update its state before it emits the effect, or the flag is computed
 * from the previous page.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.ui.vm.DangAnEffect
import com.raldarel.zouyibazi.ui.vm.DangAnLoadMoreDone
import com.raldarel.zouyibazi.ui.vm.DangAnPageState
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.DangAnRefreshDone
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
) : FlowCollector<DangAnEffect> {
    /**
     * Refresh-end and load-more-end stop their indicator; not logged in stops the refresh and opens
     * login.
     */
    override suspend fun emit(event: DangAnEffect) {
        // Each cast assumes the VM state is a DangAnPageState; any other state type throws
        // ClassCastException here.
        when (event) {
            DangAnRefreshDone -> {
                refreshLayoutState.setRefreshState(RefreshContentStateEnum.Stop)
                // Scrolling to index 0 at offset 0 shows the reloaded first page from its top
                // instead of the old scroll position.
                listState.scrollToItem(0, 0)
                // Paging starts over, so loading is finished only when page 1 is the last page.
                endReachedState.value = (viewModel.state.value as DangAnPageState).page >=
                        (viewModel.state.value as DangAnPageState).lastPage
            }

            DangAnLoadMoreDone -> {
                pullRefreshState.setRefreshState(RefreshContentStateEnum.Stop)
                // Example: page 3 with lastPage 3 sets the flag to true, while page 2 of 3 sets it
                // to false so loading more can still happen.
                val isLastPage = (viewModel.state.value as DangAnPageState).page >=
                        (viewModel.state.value as DangAnPageState).lastPage
                endReachedState.value = isLastPage
            }

            // Only the pull-down refresh indicator is stopped here; the load-more indicator is
            // left as it is.
            DangAnEffect.NavigateToLogin -> {
                refreshLayoutState.setRefreshState(RefreshContentStateEnum.Stop)
                App.instance.navigateToLogin()
            }
        }
    }
}
