/*
 * State reducer that records the chosen daxian index as sDaxian and replaces liunian with that
 * daxian's liunian_list.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectXYMDH
import com.raldarel.zouyibazi.entries.ZiweiResultBean
import com.raldarel.zouyibazi.ui.vm.ZiweiResultState
import com.raldarel.zouyibazi.ui.vm.ZiweiResultPageVM

/**
 * index is stored exactly as given, with no range check against any list of daxian.
 */
class SelectDaxianState(
    private val index: Int,
    private val daxianInfo: ZiweiResultBean.DetailInfo.DaxianInfo,
    private val vm: ZiweiResultPageVM
) :
    (ZiweiResultState) -> ZiweiResultState {
    override fun invoke(it: ZiweiResultState): ZiweiResultState {
        // Builds from vm.state.value, not the argument.
        // Only liunian and sDaxian change.
        return vm.state.value.copy(
            liunian = daxianInfo.liunian_list,
            selectData = vm.state.value.selectData.copy(sDaxian = index)
        )
    }
}
