package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan

/**
 * Copies the view model's current state, replacing only curtListPan with newList.
 */
class SetResultListLambda(
    private val vm: ZiweiResultPageVM,
    private val newList: MutableList<GongPan>
) : (ZiweiResultPageState) -> ZiweiResultPageState {

    override fun invoke(it: ZiweiResultPageState): ZiweiResultPageState {

        return vm.state.value.copy(curtListPan = newList)
    }
}
