/*
 * Sends VipOpenEvent to the VIP page's view model each time the suspend invoke runs.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipOpenEvent
import com.raldarel.zouyibazi.ui.vm.VipPageVM

class VipPageInitEffect(vm: VipPageVM) {
    private val vm: VipPageVM = vm

    suspend fun invoke() {
        vm.sendIntent(VipOpenEvent)
    }
}
