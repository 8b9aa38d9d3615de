package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.Liunian
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM
import com.raldarel.zouyibazi.ui.vm.ZiweiResultState

object LiunianActions {
    /**
     * Marks liunian's year as the picked 流年; like SelectDaxianState it builds from vm's current
     * state.
     */
    class LiunianYearUpdateAction(private val vm: ZiweiResultPageVM, private val liunian: Liunian) :
        (ZiweiResultState) -> ZiweiResultState {
        override fun invoke(state: ZiweiResultState): ZiweiResultState =
            vm.state.value.copy(selectData = vm.state.value.selectData.copy(sYear = liunian.liu_year))
    }
}
