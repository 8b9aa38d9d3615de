package com.raldarel.zouyibazi.ui.vm

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.entries.HistoryZiweiResultBack

class ZiweiResultCallback(
    private val cachePath: String,
    private val vm: ZiweiResultPageVM
) : (HistoryZiweiResultBack?) -> Unit {
    override fun invoke(back: HistoryZiweiResultBack?) {
       // A null result leaves the page state untouched.
       back?.let { data ->
            vm.showResult(data.response)
            vm.updateState { vm.state.value.copy(backDataQuestion = data.question) }
        }
        // Only a result is cached, so a null one is fetched again on the next visit.
        if (back != null) FileIOUtils.writeFileFromString(cachePath, GsonUtils.toJson(back))
    }
}
