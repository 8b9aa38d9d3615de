package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class OpenVipPageAction(private val vm: VipPageVM) : () -> Unit {
    /**
     * Toggles policyChecked through ToggleVipStateReducer.
     */
    override fun invoke() {
        vm.updateState(ToggleVipStateReducer(vm))
    }
}
