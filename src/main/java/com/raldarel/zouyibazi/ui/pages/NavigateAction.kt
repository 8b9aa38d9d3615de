/*
 * Answers every settings-page event the same way, whatever its value: pop the page, then post
 * LOGIN_OUT on the default EventBus once the page below resumes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.ui.vm.SettingPageEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

// 设置页请求结束（退出登录或注销）：返回上一页，待其恢复后通知 MainActivity 清除登录状态，
// 这样上一页的各 tab 正在收集全局事件，能收到清除后的重置
class NavigateAction(private val navController: NavHostController) : FlowCollector<SettingPageEvent> {
    override suspend fun emit(value: SettingPageEvent) {
        // Read before popBackStack, because after the pop this entry is the current one; when it
        // is null, nothing is posted.
        val back = navController.previousBackStackEntry
        navController.popBackStack()
        back?.lifecycleScope?.launch { back.withResumed { EventBus.getDefault().post(StringPair("LOGIN_OUT", null)) } }
    }
}
