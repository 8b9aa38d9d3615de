/*
 * Replaces allPcvList in a copy of the view model's current state; the incoming state argument is
 * ignored.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.AllPCVBeanItem

/** Updates [HomePageState.allPcvList] once pcacode.json is read. */
internal class HomeRegionListUpdater(
    private val viewModel: HomePageVM,
    private val regionList: List<AllPCVBeanItem>,
) : (HomePageState) -> HomePageState {
    override fun invoke(it: HomePageState): HomePageState =
        viewModel.state.value.copy(allPcvList = regionList)
}
