/*
 * Renders the login screen from local Compose state and LoginActVM. Phone, code, timer and
 * agreement states are remembered here and handed to the form and to action objects, which the
 * checkbox, buttons and privacy dialog invoke. loginUiType picks which half of the page is shown,
 * and it is also written into the VM so the login path reads the same type.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.raldarel.zouyibazi.dialog.MessageTextDialog
import com.raldarel.zouyibazi.ui.vm.GlobalVM
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.widget.TitleBar

/**
 * Login (login_page?type=…): type 1 the phone and SMS-code form, type 2 the logo and WeChat login;
 * the switch below flips them. Both need the agreement box, else the privacy dialog opens. A
 * successful login from anywhere (jumpLogin) closes the page.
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
    // The assignment sits inside remember, so it runs on first composition only; a later
    // recomposition with another type rewrites neither the VM nor the local state. handleLogin
    // reads defaultLoginType to pick WeChat or phone login.
    val loginUiType = remember { vm.state.value.defaultLoginType = type; mutableIntStateOf(type) }
    // Keyed on Unit, so the navigation effect starts once and is cancelled when the page leaves
    // composition.
    LaunchedEffect(Unit) { CollectNavigationEffect(globalVM, navController) }
    // The tap-to-hide-keyboard modifier wraps the full-size white background, so it covers the
    // whole page.
    Column(HideKeyboardOnTapModifier.instance(Modifier.fillMaxSize().background(Color.White))) {
        TitleBar("", onBack = { navController.popBackStack() })
        // The logo block fades in and out as the type moves to and from 2, while the type 1 form
        // below is added or removed without animation.
        AnimatedVisibility(loginUiType.intValue == 2, content = LoginLogoSection.LOGIN_LOGO_CONTENT)
        if (loginUiType.intValue == 1) {
            LoginFormContent(phoneNumber, vm, codeNumber, focusRequester, rm60s, stateTimer)
        }
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // remember(vm) keeps one action instance across recompositions and builds a new one
            // only if the VM changes; the same holds for the button actions below.
            val toggle = remember(vm) { ToggleAgreementAction(agreementPolicy, vm) }
            Checkbox(checked = agreementPolicy.value, onCheckedChange = { toggle() })
            Text("我已阅读并同意《用户协议》和《隐私政策》")
        }
        Button(
            onClick = remember(vm) { LoginPrivacyAction(vm, ctx, showYszcLog) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 28.dp)
        ) { Text(if (loginUiType.intValue == 2) "微信登录" else "登录") }
        TextButton(
            onClick = remember(vm) { ToggleLoginUiTypeAction(loginUiType, vm) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) { Text(if (loginUiType.intValue == 2) "手机号登录" else "其他方式登录") }
    }
    // Shown while showYszcLog is true; handleLogin sets it when login is tapped without the
    // agreement ticked.
    if (showYszcLog.value) {
        MessageTextDialog(
            remember { HideYszcLog(showYszcLog) },
            remember(vm) { AgreementConfirmAction(showYszcLog, agreementPolicy, vm, ctx) },
            remember { AgreementNavigateAction(navController) }
        )
    }
}
