/*
 * Builds the next state after a list request succeeds by copying the view model's current state,
 * not the argument, and setting the list and the response's paging values.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.DanganListBackItem
import com.raldarel.zouyibazi.entries.DanganReqBack

/** Sets档案 list + pagination after success. */
internal class DangAnListUpdater(
    private val viewModel: DangAnPageVM,
    private val clist: MutableList<DanganListBackItem>,
    private val back: DanganReqBack,
) : (DangAnPageState) -> DangAnPageState {
    override fun invoke(it: DangAnPageState): DangAnPageState =
        viewModel.state.value.copy(danganList = clist, from = back.from, lastPage = back.last_page)
}
