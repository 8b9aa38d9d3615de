package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.ConfigBeans
import com.raldarel.zouyibazi.ui.vm.VipPageState
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class VipAmountSelectAction(
    private val vm: VipPageVM,
    private val item: ConfigBeans.VipType.Config,
) : (VipPageState) -> VipPageState {
    /**
     * Only amountShow is replaced; every other field comes from vm.state.value at call time,
     * not from the passed state.
     */
    override fun invoke(state: VipPageState) = vm.state.value.copy(
        amountShow = item.amount
    )
}
