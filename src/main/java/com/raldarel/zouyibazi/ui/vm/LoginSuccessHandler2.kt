package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.Tos
import g0.ActivityStackManager
import s.ToastUtils
import s4.EventBus

class LoginSuccessHandler2(
    private val vm: GlobalVM,

    ) : (LoginResponBean?) -> Unit {

    override fun invoke(bean: LoginResponBean?) {

        vm.reportAnalytics(3, bean?.user_id, null)
        // A null bean still runs every step; vip and token then fall back to false and empty.
        MMKVUtil.User.login = ToastUtils.isNotEmpty(bean?.token)
        MMKVUtil.User.vip = bean?.vip ?: false
        MMKVUtil.User.token = bean?.token ?: ""
        MMKVUtil.User.uid = bean?.user_id
        App.loginResult = bean

        ActivityStackManager.u().authHelper?.quitLoginPage() //关闭授权页

        ActivityStackManager.u().authHelper?.setAuthListener(null)//释放AUTH 接口对象
        // Posted after the stored values and App.loginResult are updated, so receivers see the new
        // login.
        EventBus.b().e(StringPair("LOGIN_SUCCESS", null))//通知登录成功
        Tos.showToastShort("登录成功")
        GeneralUtil.onUMengAccountSignIn("phone_auth", bean?.user_id)
    }
}
