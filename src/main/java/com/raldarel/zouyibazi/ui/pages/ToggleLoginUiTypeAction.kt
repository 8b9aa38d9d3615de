/*
 * Switches the login UI type between 1 and 2 and stores the new value as the view model state's
 * default login type; any value other than 1 becomes 1.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.LoginActVM
import com.raldarel.zouyibazi.ui.vm.LoginCodeState

class ToggleLoginUiTypeAction (
    val loginUiType: MutableIntState,
    val vm: LoginActVM
) : Function0<Unit> {
    override fun invoke() {if (loginUiType.intValue == 1) {
        loginUiType.intValue = 2
        vm.state.value.defaultLoginType = 2
    } else {
        loginUiType.intValue = 1
        vm.state.value.defaultLoginType = 1
    } }
}
