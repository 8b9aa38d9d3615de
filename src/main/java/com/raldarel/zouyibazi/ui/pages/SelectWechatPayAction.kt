/*
 * Click action that sets the payment choice to "wx" in both the view model's state and the local
 * state, so the two stay in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class SelectWechatPayAction(
    private val vm: VipPageVM,
    private val currentPaySelect: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        vm.state.value.currentPaySelect.value = "wx"
        currentPaySelect.value = "wx"
    }
}
