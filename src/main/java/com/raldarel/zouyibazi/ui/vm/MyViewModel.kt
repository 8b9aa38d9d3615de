/*
 * Builds the 我的 page's header state from the stored login flag and App.loginResult, and holds a
 * fixed menu list. Each RefreshHeaderEvent goes through handleIntent, which passes an update
 * object to updateState. funList is built once per view model and is never changed here.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.entries.MyActFunListItemBean
import com.raldarel.zouyibazi.util.MMKVUtil

// 我的页面的意图：按当前登录状态重设头部
object RefreshHeaderEvent

// 我的页面：头部的用户与会员信息，菜单列表
class MyViewModel : BaseViewModel<UserInfoState, RefreshHeaderEvent, Any>() {
    /**
     * All strings are empty and both flags are false until the first RefreshHeaderEvent is
     * handled.
     */
    override fun initialState(): UserInfoState = UserInfoState("", "", "", "", false, false)

    val funList = listOf(
        MyActFunListItemBean("用户协议", R.mipmap.myicon_yhxy, true, false, false, "yhxy"),
        MyActFunListItemBean("隐私协议", R.mipmap.myicon_yszc, true, false, false, "yszc"),
        MyActFunListItemBean("联系客服", R.mipmap.myicon_service, true, false, false, "contact"),
        MyActFunListItemBean("设置", R.mipmap.myicon_setting, true, false, false, "setting"),
        MyActFunListItemBean("测试", R.mipmap.myicon_notify, true, false, false, "test"),
        // 举报 opens the route report_page (NavigateMenuAction goes there).
        MyActFunListItemBean("举报", R.mipmap.myicon_jubao, true, false, false, "report"),
    )

    override fun handleIntent(intent: RefreshHeaderEvent) {
        val info = App.loginResult
        // Both checks must pass. A stored login flag with no cached result resets the header, and
        // so does a cached result after the flag was cleared.
        if (MMKVUtil.User.isLogin && info != null) {
            // The date shows only for a VIP. If vip is false, the text is 尚未开通会员 whatever
            // vip_limit_time holds.
            val vipTime = if (info.vip) "有效期至 ${info.vip_limit_time}" else "尚未开通会员"
            updateState(UpdateUserInfoState(this, info, vipTime))
        } else {
            updateState(LogoutStateReset(this))
        }
    }
}
