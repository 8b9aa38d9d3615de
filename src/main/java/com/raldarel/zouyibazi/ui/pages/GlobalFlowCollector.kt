/*
 * Collects the GlobalVM's effects flow, passing each effect to a PageEventCollector built from 0,
 * the refresh state and the page VM, and suspends while collecting.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.lt.compose_views.refresh_layout.RefreshLayoutState

internal suspend fun GlobalFlowCollector(
    globalVM: GlobalVM,
    topRefreshState: RefreshLayoutState,
    vm: DangAnPageVM
) {
    globalVM.effects.collect(PageEventCollector(0, topRefreshState, vm))
}
