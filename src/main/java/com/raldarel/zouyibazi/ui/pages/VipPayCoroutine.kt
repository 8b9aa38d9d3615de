package com.raldarel.zouyibazi.ui.pages

import com.blankj.utilcode.util.GsonUtils
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import com.raldarel.zouyibazi.util.PayUtils
import kotlinx.coroutines.CoroutineScope

class VipPayCoroutine(
    private val vm: VipPageVM,
    private val payUtils: PayUtils,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every order goes to payUtils with the pay method selected when it arrives (as
        // PageEventCollector's kind 2, not yet in the build).
        // Collecting the shared flow never returns
        vm.effects.collect { payUtils.payMoney(GsonUtils.toJson(it.orderPayInfo), vm.state.value.currentPaySelect.value) }
    }
}
