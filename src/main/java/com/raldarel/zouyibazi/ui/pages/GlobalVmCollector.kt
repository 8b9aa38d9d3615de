package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.DismissDialogEvent
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel

/**
 * 订阅全局 ViewModel 的事件流。
 *
 * @param globalVM 全局 ViewModel
 * @param vm 当前页面 ViewModel，交给事件收集器处理事件
 */
internal suspend fun GlobalVmCollector(globalVM: GlobalVM, vm: MyViewModel) {
    // Suspends while collecting; each user-info refresh or reset re-reads the header. This is
    // EventCollector(vm, 1) (base/EventCollector.java), which stays out of the build until
    // VipPageVM, its other kind's model, is in.
    globalVM.effects.collect { if (it.statusFlag == 1 || it.resetFlag == 1) vm.sendIntent(DismissDialogEvent) }
}
