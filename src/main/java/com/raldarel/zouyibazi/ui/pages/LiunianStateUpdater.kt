package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.ZiweiResultState
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

class LiunianStateUpdater(private val vm: ZiweiResultPageVM) : (ZiweiResultState) -> ZiweiResultState {
    /**
     * The state passed in is ignored; the result is copied from vm's current state.
     */
    override fun invoke(state: ZiweiResultState): ZiweiResultState {
        val select=vm.state.value.selectData.copy(sDaxian = -1)
        // A null anywhere in the liunian_list chain yields an empty liunian row.
        return vm.state.value.copy(liunian = vm.state.value.backDataOri?.detail_info?.xiantian_info?.liunian_list?: arrayListOf(), selectData = select)
    }

}
