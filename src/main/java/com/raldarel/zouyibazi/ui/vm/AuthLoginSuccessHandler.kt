/*
 * Handles a phone-auth login response: it records analytics, stores the login flags in
 * MMKVUtil.User and App.loginResult, and closes the auth page. It then broadcasts LOGIN_SUCCESS
 * over EventBus and shows a toast.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class AuthLoginSuccessHandler(
    private val vm: GlobalVM,

    ) : (LoginResponBean?) -> Unit {

    override fun invoke(bean: LoginResponBean?) {

        vm.reportAnalytics(3, bean?.user_id, null)
        // A null bean leaves isLogin and isVip false, token empty and uid null.
        MMKVUtil.User.isLogin = ToastUtils.isNotEmpty(bean?.token)
        MMKVUtil.User.isVip = bean?.vip ?: false
        MMKVUtil.User.token = bean?.token ?: ""
        MMKVUtil.User.uid = bean?.user_id
        App.loginResult = bean

        App.instance.authHelper?.quitLoginPage() //关闭授权页

        App.instance.authHelper?.setAuthListener(null)//释放AUTH 接口对象
        // Subscribers get this event only after the MMKV values above are written.
        EventBus.getDefault().post(StringPair("LOGIN_SUCCESS", null))//通知登录成功
        ToastUtils.showShort("登录成功")
        GeneralUtil.onUMengAccountSignIn("phone_auth", bean?.user_id)
    }
}
