package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.ui.vm.SettingPageEvent
import kotlinx.coroutines.flow.FlowCollector
import org.greenrobot.eventbus.EventBus

// 设置页请求结束（退出登录或注销）：通知 MainActivity 清除登录状态，返回上一页
class NavigateAction(private val navController: NavHostController) : FlowCollector<SettingPageEvent> {
    override suspend fun emit(value: SettingPageEvent) {
        EventBus.getDefault().post(StringPair("LOGIN_OUT", null))
        navController.popBackStack()
    }
}
