/*
 * Callback that sends LogoutEvent to the settings view model and changes no UI state itself.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.ui.vm.SettingPageIntent.LogoutEvent
import com.raldarel.zouyibazi.ui.vm.SettingPageVM

class SettingLogoutAction(private val vm: SettingPageVM) : () -> Unit {
    override fun invoke() {
        vm.sendIntent(LogoutEvent)
    }
}
