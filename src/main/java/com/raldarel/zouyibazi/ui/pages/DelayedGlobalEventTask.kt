/*
 * Waits two seconds, then sends the GlobalRefreshEvent intent to the given GlobalVM.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.GlobalRefreshEvent
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import kotlinx.coroutines.delay

suspend fun DelayedGlobalEventTask(globalVM: GlobalVM) {
    delay(2000)
    globalVM.sendIntent(GlobalRefreshEvent)
}
