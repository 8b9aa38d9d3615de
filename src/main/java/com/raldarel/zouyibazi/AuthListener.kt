/*
 * Both token outcomes first dismiss the loading dialog held on App; success hands the token to
 * EventBus subscribers as a type-1 LoginEventMessage, failure switches to the type-2 login page.
 */
package com.raldarel.zouyibazi

import com.mobile.auth.gatewayauth.TokenResultListener
import com.raldarel.zouyibazi.util.LogU
import login.LoginEventMessage
import org.greenrobot.eventbus.EventBus

// 阿里一键登录的token回调：成功则发出登录事件，失败则改用手机号验证码登录
class AuthListener(private val app: App) : TokenResultListener {

    override fun onTokenSuccess(token: String) {
        app.loadingDialog?.dismiss()
        LogU.d(app.loginTag, "获取token成功")
        EventBus.getDefault().post(LoginEventMessage(1, token))
    }

    override fun onTokenFailed(reason: String) {
        app.loadingDialog?.dismiss()
        LogU.d(app.loginTag, "获取token失败$reason")
        // Closes the auth helper's login page before navigating away.
        app.authHelper?.quitLoginPage()
        app.navController?.navigate("login_page?type=2")
    }
}
