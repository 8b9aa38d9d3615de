/*
 * Ignores the AppException and emits SettingPageRequestDone, the same effect as on success.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException

class LogoutErrorHandler(private val vm: SettingPageVM) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        vm.emitEffect(SettingPageRequestDone)
    }

}
