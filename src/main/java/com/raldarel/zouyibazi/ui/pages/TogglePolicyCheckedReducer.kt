/*
 * Reducer that flips policyChecked. It ignores the state passed in and copies vm.state.value
 * instead, so true becomes false.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipPageState
import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class TogglePolicyCheckedReducer(private val vm: VipPageVM) : (VipPageState) -> VipPageState {
    override fun invoke(_s: VipPageState): VipPageState {
        return vm.state.value.copy(policyChecked = !vm.state.value.policyChecked)
    }
}
