/*
 * Ignores the String result and only emits SettingPageRequestDone to vm.
 */
package com.raldarel.zouyibazi.ui.vm

class LogoutSuccessHandler(private val vm: SettingPageVM) : (String?) -> Unit {
    override fun invoke(p1: String?) {
        vm.emitEffect(SettingPageRequestDone)
    }

}
