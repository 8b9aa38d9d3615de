/*
 * Checks the phone number in LoginActVM state, and only when it is valid and no countdown is
 * running does it request a code, start the countdown flag and move focus to the code input.
 */
package com.raldarel.zouyibazi.ui.pages

import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.blankj.utilcode.util.RegexUtils
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.vm.LoginCodeState
import com.raldarel.zouyibazi.util.ToastUtils

internal class SendVerificationCodeAction(
    private val vm: LoginActVM,
    private val getCode: Function0<Unit>,
    private val focusRequester: FocusRequester,
    private val isTimerRunning: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        val phone = vm.state.value.phone
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号")
        } else if (!RegexUtils.isMobileSimple(phone.trim())) {
            ToastUtils.show("请输入正确的手机号")
        } else if (!isTimerRunning.value) {
            // 调用 getCode 函数发送验证码
            getCode()
            // While this flag stays true, further taps do nothing until other code clears it.
            isTimerRunning.value = true
            // 发送后请求输入焦点
            focusRequester.requestFocus()
        }
    }
}
