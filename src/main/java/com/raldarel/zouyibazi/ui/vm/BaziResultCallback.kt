package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.HistoryBaziResultBack

class BaziResultCallback(
    private val vm: BaziResultPageVM,
    private val cachePath: String
) : (HistoryBaziResultBack?) -> Unit {

    override fun invoke(bb: HistoryBaziResultBack?) {
        // A null result still runs, passing null response and clearing backDataQues.
        vm.buildBaziColumns(bb?.response)
        vm.updateState(BaziResultStateUpdater(vm, bb))
        // The cache is written last, after the page state is updated, and only for a result, so a
        // null one is fetched again on the next visit.
        if (bb != null) FileIOUtils.writeFileFromString(cachePath, GsonUtils.toJson(bb))
    }
}
