package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.vm.LoginActIntent.LoginEventObject

class RequestPhoneCodeAction(private val vm: LoginActVM) : () -> Unit {
    override fun invoke() {
        // Sends the shared LoginEventObject intent, which carries no data of its own.
        vm.sendIntent(LoginEventObject)
    }
}
