/*
 * Handles a VIP page click by reading the stored login flag each time. Logged-in users send
 * VipOrderEvent to the view model, and other users are sent to login.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.ui.vm.VipPageVM
import com.raldarel.zouyibazi.ui.vm.VipOrderEvent
import com.raldarel.zouyibazi.util.MMKVUtil

/**
 * VIP 页面点击事件的处理动作。
 *
 * @param vm VIP 页面 ViewModel
 */
internal class VipClickAction(
    private val vm: VipPageVM,
) : () -> Unit {

    override fun invoke() {
        if (MMKVUtil.User.isLogin) {
            // 已登录：把事件交给 ViewModel
            vm.sendIntent(VipOrderEvent)
        } else {
            // 未登录：跳转登录页面
            App.instance.navigateToLogin()
        }
    }
}
