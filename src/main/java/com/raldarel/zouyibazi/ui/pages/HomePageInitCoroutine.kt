/*
 * Suspending effect body that reloads home page data only when backreload is set. It sends
 * InitIntent, then clears the flag so later runs skip the reload.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.InitIntent
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import kotlinx.coroutines.CoroutineScope

//backreload 为真时重新加载首页数据并清除标记
class HomePageInitCoroutine(private val vm: HomePageVM) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.state.value.backreload) {
            vm.sendIntent(InitIntent)
            vm.state.value.backreload = false
        }
    }
}
