package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.base.EventCollector
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.MyViewModel

/**
 * 订阅全局 ViewModel 的事件流。
 *
 * @param globalVM 全局 ViewModel
 * @param vm 当前页面 ViewModel，交给事件收集器处理事件
 */
internal suspend fun GlobalVmCollector(globalVM: GlobalVM, vm: MyViewModel) {
    // Suspends while collecting; EventCollector bound to vm handles each event: a user-info
    // refresh or reset re-reads the header.
    globalVM.effects.collect(EventCollector(vm, 1))
}
