package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageState
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

class LiunianStateUpdater(private val vm: ZiweiResultPageVM) : (ZiweiResultPageState) -> ZiweiResultPageState {
    /**
     * The state passed in is ignored; the result is copied from vm's current state.
     */
    override fun invoke(state: ZiweiResultPageState): ZiweiResultPageState {
        val select=vm.state.value.selectData.copy(year = -1)
        // A null anywhere in the liunian_list chain yields an empty dayList.
        return vm.state.value.copy(dayList = vm.state.value.backDataOri?.detail_info?.xiantian_info?.liunian_list?: arrayListOf(), selectData = select)
    }

}
