/*
 * Coroutine body that collects the VIP view model's effects and passes each emitted effect to a
 * PageEventCollector built with 2, the payment helper and the model.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import com.raldarel.zouyibazi.util.PayUtils
import kotlinx.coroutines.CoroutineScope

class VipPayCoroutine(
    private val vm: VipPageVM,
    private val payUtils: PayUtils,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val model: BaseViewModel<*, *, *> = vm
        // Collecting the shared flow never returns
        model.effects.collect(PageEventCollector(2, payUtils, model))
    }
}
