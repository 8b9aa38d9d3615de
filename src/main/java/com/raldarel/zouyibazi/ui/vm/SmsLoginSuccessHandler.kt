/*
 * Handles an SMS login response. It reports analytics and writes the login flag, VIP flag, token
 * and uid to MMKVUtil.User. It then stores the response on App, closes the auth page and clears
 * its listener, and posts a LOGIN_SUCCESS event before telling the view model.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.base.StringPair
import com.raldarel.zouyibazi.entries.LoginResponBean
import com.raldarel.zouyibazi.util.GeneralUtil
import com.raldarel.zouyibazi.util.MMKVUtil
import com.raldarel.zouyibazi.util.ToastUtils
import org.greenrobot.eventbus.EventBus

class SmsLoginSuccessHandler internal constructor(private val vm: LoginActVM) : (LoginResponBean?) -> Unit {

    override operator fun invoke(it: LoginResponBean?) {
        vm.reportAnalytics(3, it?.user_id, null)
        // isLogin depends only on the token. A null response still runs every later step, storing
        // false, an empty token and a null uid.
        MMKVUtil.User.isLogin = ToastUtils.isNotEmpty(it?.token)
        MMKVUtil.User.isVip = it?.vip ?: false
        MMKVUtil.User.token = it?.token ?: ""
        MMKVUtil.User.uid = it?.user_id
        App.loginResult = it
        App.instance.authHelper?.quitLoginPage()
        App.instance.authHelper?.setAuthListener(null)
        EventBus.getDefault().post(StringPair("LOGIN_SUCCESS", null))
        // Only a non-null response emits the effect, yet the toast, the event and the sign-in
        // report happen either way.
        it?.let { vm.emitEffect(LoginSuccessEffect()) }
        ToastUtils.showShort("登录成功")
        GeneralUtil.onUMengAccountSignIn("phone_auth", it?.user_id)

    }
}
