package com.raldarel.zouyibazi.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.vm.LoginSuccessEffect
import com.raldarel.zouyibazi.ui.widget.TitleBar
import com.raldarel.zouyibazi.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * SMS-code login (login_page?type=…): phone, code with a 60 s countdown, the agreement box, log in;
 * and the WeChat button. A successful login closes the page.
 */
@Composable
fun LoginPage(navController: NavHostController, type: Int, globalVM: GlobalVM, vm: LoginActVM = hiltViewModel()) {
    val ctx = LocalContext.current
    val phoneNumber = remember { mutableStateOf("") }
    val codeNumber = remember { mutableStateOf("") }
    val agreementPolicy = remember { mutableStateOf(false) }
    val showYszcLog = remember { mutableStateOf(false) }
    val stateTimer = remember { mutableStateOf(false) }
    val rm60s = remember { mutableIntStateOf(60) }
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(stateTimer.value) { CountdownTimer(stateTimer, rm60s) }
    LaunchedEffect(vm) {
        vm.effects.collect { if (it is LoginSuccessEffect) navController.popBackStack() }
    }
    Column(Modifier.fillMaxSize().background(Color.White)) {
        TitleBar("手机号登录", onBack = { navController.popBackStack() })
        Text("欢迎登录", Modifier.padding(start = 28.dp, top = 35.dp))
        TextField(
            value = phoneNumber.value,
            onValueChange = remember(vm) { PhoneNumberChange(phoneNumber, vm) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp),
            placeholder = { Text("请输入手机号") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
        )
        Row(Modifier.padding(horizontal = 28.dp), verticalAlignment = Alignment.CenterVertically) {
            TextField(
                value = codeNumber.value,
                onValueChange = remember(vm) { CodeNumberChangeHandler(codeNumber, vm) },
                modifier = Modifier.weight(1f).focusRequester(focusRequester),
                placeholder = { Text("短信验证码") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            val content = remember { CountdownButtonContent(stateTimer, rm60s) }
            Button(onClick = remember(vm) {
                SendVerificationCodeAction(vm, DispatchLoginEventAction(vm), focusRequester, stateTimer)
            }) { content(this) }
        }
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            val toggle = remember(vm) { ToggleAgreementAction(agreementPolicy, vm) }
            Checkbox(checked = agreementPolicy.value, onCheckedChange = { toggle() })
            Text("我已阅读并同意《用户协议》和《隐私政策》")
        }
        Button(
            onClick = remember(vm) { LoginPrivacyAction(vm, ctx, showYszcLog) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp)
        ) { Text("登录") }
        TextButton(onClick = {
            // No WeChat app on the device: the request is not sent and a toast says so.
            val api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID", true)
            if (!api.isWXAppInstalled) {
                ToastUtils.show("未安装微信")
            } else {
                api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = "login" })
            }
        }, modifier = Modifier.align(Alignment.CenterHorizontally)) { Text("微信登录") }
    }
}
