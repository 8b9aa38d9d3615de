package com.raldarel.zouyibazi.ui.pages

import android.content.Context
import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActVM

/**
 * 协议确认并关闭弹窗，继续登录流程
 * 1. 关闭隐私政策弹窗
 * 2. 标记协议已同意
 * 3. 标记隐私政策已勾选
 * 4. 以默认登录方式调用 loginByType 继续
 */
class AgreementConfirmAction(
    private val showYszcLog: MutableState<Boolean>,
    private val agreementPolicy: MutableState<Boolean>,
    private val vm: LoginActVM,
    private val ctx: Context
) : () -> Unit {
    /**
     * The dialog closes and both agreement flags are set before loginByType runs, so the
     * state it receives already records acceptance.
     */
    override fun invoke() {
        showYszcLog.value = false
        agreementPolicy.value = true
        vm.state.value.privateChecked = true
        loginByType(vm.state.value.defaultLoginType, vm, ctx, showYszcLog)
    }
}
