/*
 * Closes the cancel-account dialog by clearing its flag, then sends CancelAccountEvent to the
 * settings view model, all in one no-argument callback.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.SettingPageIntent.CancelAccountEvent
import com.raldarel.zouyibazi.ui.vm.SettingPageVM

class CancelAccountDialogAction(
    private val zhuxiaoDialog: MutableState<Boolean>,
    private val vm: SettingPageVM
) : () -> Unit {
    override fun invoke() {
        zhuxiaoDialog.value = false
        vm.sendIntent(CancelAccountEvent)
    }
}
