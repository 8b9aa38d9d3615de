package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectXYMDH
import com.raldarel.zouyibazi.entries.ZiweiResultBean
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageState
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

class SelectDaxianState(
    private val index: Int,
    private val daxianInfo: ZiweiResultBean.DetailInfo.DaxianInfo,
    private val vm: ZiweiResultPageVM
) :
    (ZiweiResultPageState) -> ZiweiResultPageState {
    override fun invoke(it: ZiweiResultPageState): ZiweiResultPageState {
        // Builds from vm.state.value, not the argument; the cast throws if it is another type.
        // Only liunian and position1 change.
        return (vm.state.value as ZiweiResultPageState).copy(
            liunian = daxianInfo.liunian_list,
            selectData = (vm.state.value as ZiweiResultPageState).selectData.copy(position1 = index)
        )
    }
}
