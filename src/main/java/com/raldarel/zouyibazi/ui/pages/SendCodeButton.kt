/*
 * Shows the get-code button. A LaunchedEffect keyed on stateTimer runs CountdownTimer against
 * rm60s, and the remembered label content reads the same two holders, so the label follows the
 * countdown.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.raldarel.zouyibazi.ui.vm.LoginActVM

/**
 * 获取验证码按钮：点击后发送验证码并开始 60 秒倒计时，倒计时中显示剩余秒数
 */
@Composable
fun SendCodeButton(
    modifier: Modifier,
    rm60s: MutableIntState,
    stateTimer: MutableState<Boolean>,
    focusRequester: FocusRequester,
    vm: LoginActVM,
    getCode: () -> Unit
) {
    // A flip of stateTimer cancels the running countdown coroutine and starts a new one.
    LaunchedEffect(stateTimer.value) { CountdownTimer(stateTimer, rm60s) }
    val content = remember { CountdownButtonContent(stateTimer, rm60s) }
    // Keyed only on vm, so a new getCode, focusRequester or stateTimer keeps the old action until
    // vm changes.
    Button(
        onClick = remember(vm) { SendVerificationCodeAction(vm, getCode, focusRequester, stateTimer) },
        modifier = modifier.padding(end = 28.dp)
    ) { content(this) }
}
