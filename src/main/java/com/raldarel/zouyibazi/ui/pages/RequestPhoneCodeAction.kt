package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.vm.LoginActIntent.GetPhoneCodeEvent

class RequestPhoneCodeAction(private val vm: LoginActVM) : () -> Unit {
    override fun invoke() {
        // Sends the shared GetPhoneCodeEvent intent, which carries no data of its own.
        vm.sendIntent(GetPhoneCodeEvent)
    }
}
