/*
 * Installs a VipPayCallback, built from the VIP view model, the scope and the global view model,
 * as the PayUtils callback, replacing any earlier one.
 */
package com.raldarel.zouyibazi.ui.pages

import kotlinx.coroutines.CoroutineScope
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import com.raldarel.zouyibazi.util.PayUtils

suspend fun PayCallbackCoroutine(payUtils: PayUtils,vm: VipPageVM,scope: CoroutineScope,globalVM: GlobalVM){
    payUtils.iPayUtilCallback = VipPayCallback(vm,scope,globalVM)
}
