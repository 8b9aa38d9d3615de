package com.raldarel.zouyibazi.ui.pages

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.R
import com.raldarel.zouyibazi.ui.vm.LoginActIntent
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Without the agreement ticked the privacy dialog opens; else the login goes on by the page's type.
 */
fun handleLogin(agreed: Boolean, vm: LoginActVM, ctx: Context, showYszcLog: MutableState<Boolean>) {
    if (!agreed) {
        showYszcLog.value = true
        return
    }
    loginByType(vm.state.value.defaultLoginType, vm, ctx, showYszcLog)
}

/**
 * The agreement is accepted: type 2 asks WeChat for a login code (its answer comes back through
 * WXEntryActivity); any other type sends phone and code to the server.
 */
fun loginByType(type: Int, vm: LoginActVM, ctx: Context, showYszcLog: MutableState<Boolean>) {
    if (type != 2) {
        vm.sendIntent(LoginActIntent.LoginClickEvent)
        return
    }
    val api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true)
    if (!api.isWXAppInstalled) {
        ToastUtils.show(ctx.getString(R.string.wechat_not_install))
    } else {
        api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
    }
}
