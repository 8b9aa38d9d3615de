/*
 * Sends VipOpenEvent once whenever backReload is set, then clears the flag.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipOpenEvent
import com.raldarel.zouyibazi.ui.vm.VipPageVM

suspend fun VipPageInitializer(vm: VipPageVM) {
    if (vm.state.value.backReload) {
        vm.sendIntent(VipOpenEvent)
        // Clearing the flag after sending stops a repeat send.
        vm.state.value.backReload = false
    }
}
