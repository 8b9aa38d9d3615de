/*
 * Collects globalVM.effects through an EventCollector built from vm and 2, suspending until
 * collection ends.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.base.EventCollector
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.VipPageVM

suspend inline fun VipCollectJob(globalVM: GlobalVM, vm: VipPageVM) {
    globalVM.effects.collect(EventCollector(vm,2))
}
