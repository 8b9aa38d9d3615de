/*
 * Reducer that replaces curtListPan with newList.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.GongPan

class SetResultListLambda(
    private val vm: ZiweiResultPageVM,
    private val newList: MutableList<GongPan>
) : (ZiweiResultState) -> ZiweiResultState {

    override fun invoke(it: ZiweiResultState): ZiweiResultState {

        // Copies the view model's current state, not the passed argument.
        return vm.state.value.copy(curtListPan = newList)
    }
}
