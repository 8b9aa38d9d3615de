/*
 * Copies the view model's current BaziState, reading vm.state.value rather than the argument, with
 * backDataQues set to the history's question, or to null when backData is null.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.HistoryBaziResultBack

class BaziResultStateUpdater(
    private val vm: BaziResultPageVM,
    private val backData: HistoryBaziResultBack?
) :
    (BaziState) -> BaziState {
    override operator fun invoke(it: BaziState): BaziState {
        return vm.state.value.copy(backDataQues = backData?.question)
    }
}
