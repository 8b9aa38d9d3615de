package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.VipPageIntent
import com.raldarel.zouyibazi.ui.vm.VipPageVM

suspend fun VipPageInitializer(vm: VipPageVM) {
    if (vm.state.value.backReload) {
        vm.sendIntent(VipPageIntent.ReloadVipPage)
        // Cleared after sending, so each set flag triggers only one reload.
        vm.state.value.backReload = false
    }
}
