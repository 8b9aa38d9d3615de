package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException

/**
 * Same as LogoutErrorHandler: the exception is ignored and only SettingPageRequestDone is
 * emitted.
 */
class CancelAccountErrorHandler(private val vm: SettingPageVM) : (AppException) -> Unit {
    override fun invoke(p1: AppException) {
        vm.emitEffect(SettingPageRequestDone)
    }

}
