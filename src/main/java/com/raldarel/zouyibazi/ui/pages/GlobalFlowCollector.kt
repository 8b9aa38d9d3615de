package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.DangAnPageVM
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.lt.compose_views.refresh_layout.m_2

private suspend fun GlobalFlowCollector(
    globalVM: GlobalVM,
    topRefreshState: m_2,
    vm: DangAnPageVM
) {
    // Suspends while effects keeps emitting, passing each one to PageEventCollector.
    globalVM.effects.collect(PageEventCollector( topRefreshState, vm))
}
