/*
 * Click action for the policy checkbox that hands the view model a reducer flipping policyChecked.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class TogglePolicyCheckedAction(private val vm: VipPageVM) : () -> Unit {
    /**
     * Toggles policyChecked through TogglePolicyCheckedReducer.
     */
    override fun invoke() {
        vm.updateState(TogglePolicyCheckedReducer(vm))
    }
}
