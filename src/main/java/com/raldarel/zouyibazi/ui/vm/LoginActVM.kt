/*
 * Drives the login screen. The state starts with an empty phone and code, both boxes unchecked and
 * -1 as defaultLoginType. GetPhoneCodeEvent requests an SMS code, LoginClickEvent sends the phone
 * and code held in state, and CloseLoginEvent leaves the screen.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.App
import com.raldarel.zouyibazi.base.BaseViewModel
import com.raldarel.zouyibazi.ext.launchRequest

class LoginActVM : BaseViewModel<LoginCodeState, LoginActIntent, LoginEffect>() {
    override fun initialState(): LoginCodeState {
        val loginCodeState = LoginCodeState("", "", false, false, -1)
        loginCodeState.phone = ""
        loginCodeState.code = ""
        loginCodeState.privateChecked = false
        loginCodeState.yszcDialogShow = false
        loginCodeState.defaultLoginType = -1
        return loginCodeState
    }

    override fun handleIntent(intent: LoginActIntent) {
       when(intent){
           LoginActIntent.GetPhoneCodeEvent -> {
               launchRequest(
                   { getPhoneCodeCoroutine(this@LoginActVM) },
                   ErrorHandler.smsSent7,
                   { }
               )

           }
           LoginActIntent.LoginClickEvent -> {
               // Phone and code are read from state at the moment of the click, and the
               // LinkedHashMap keeps them in that order.
               val loginParams = LinkedHashMap<String, String>()
               loginParams["phone"] = state.value.phone
               loginParams["code"] = state.value.code
               launchRequest(
                   { goLoginCoroutine(loginParams) },
                   { result -> SmsLoginSuccessHandler(this@LoginActVM)(result) },
                   ErrorHandler.toastError0
               )

           }
           LoginActIntent.CloseLoginEvent -> {
               // When navController is null, the safe call does nothing and the screen stays open.
               App.instance.navController?.popBackStack()
           }

       }
    }
}
