package com.raldarel.zouyibazi.ui.pages

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActIntent
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.util.ToastUtils

/**
 * Without the agreement ticked the login stops at a toast; else phone and code go to the server.
 */
fun handleLogin(agreed: Boolean, vm: LoginActVM, ctx: Context, showYszcLog: MutableState<Boolean>) {
    if (!agreed) {
        showYszcLog.value = true
        ToastUtils.show("请先阅读并同意用户协议和隐私政策")
        return
    }
    vm.sendIntent(LoginActIntent.LoginClickEvent)
}
