package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.AllPCVBeanItem

/** Updates [HomePageState.allPcvList] after calendar fetch. */
internal class HomeCalendarUpdater(
    private val viewModel: HomePageVM,
    private val calendarList: List<AllPCVBeanItem>,
) : (HomePageState) -> HomePageState {
    /**
     * Replaces allPcvList wholesale on viewModel's current state; the argument is ignored.
     */
    override fun invoke(it: HomePageState): HomePageState =
        viewModel.state.value.copy(allPcvList = calendarList)
}
