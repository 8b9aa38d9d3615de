/*
 * Reacts to API errors: only code 4003 while logged in emits PageStateEvent(0, 1); any other error
 * does nothing.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.net.AppException

class HandleApiError(private val vm: GlobalVM) : (AppException) -> Unit {

    override fun invoke(ex: AppException) {
        if (ex.errCode == 4003 && vm.state.value.isLogin) {
            vm.emitEffect(
                PageStateEvent(0, 1)
            )
        }
    }
}
