package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.HistoryBaziResultBack

class BaziResultCallback(
    private val vm: BaziResultPageVM,
    private val cachePath: String
) : (HistoryBaziResultBack?) -> Unit {

    override fun invoke(back: HistoryBaziResultBack?) {
        // A null result still runs, passing null response and clearing backDataQues.
        vm.buildBaziColumns(back?.response)
        vm.updateState(BaziResultStateUpdater(vm, back))
        // The cache is written last, after the page state is updated, and only for a result, so a
        // null one is fetched again on the next visit.
        if (back != null) FileIOUtils.writeFileFromString(cachePath, GsonUtils.toJson(back))
    }
}
