/*
 * Maps a menu item's text to a navigation route. The two agreement entries open web_page with a
 * URL from GeneralUtil.getYYUrl and a title. The other entries open fixed routes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.entries.MyActFunListItemBean
import com.raldarel.zouyibazi.util.GeneralUtil

class NavigateMenuAction(private val item: MyActFunListItemBean?, private val navController: NavHostController?) :
    () -> Unit {
    override fun invoke() {
        // A null item, null text or text that matches no entry does nothing, and a null
        // navController skips navigation.
        when (item?.text) {
            "用户协议" -> navController?.navigate("web_page?url=${GeneralUtil.getYYUrl("yhxy")}&title=用户协议")
            "隐私协议" -> navController?.navigate("web_page?url=${GeneralUtil.getYYUrl("yszc")}&title=隐私协议")
            "联系客服" -> navController?.navigate("contact_page")
            "设置" -> navController?.navigate("setting_page", settingPageNavOptions)
            "测试" -> navController?.navigate("test_page")
            "举报" -> navController?.navigate("report_page")
        }
    }
}

// 设置页只保留一个：已在栈顶时不再叠加
val settingPageNavOptions = androidx.navigation.navOptions { launchSingleTop = true }
