/*
 * Selects the Ali payment option by writing "ali" to both the view model's selection and the local
 * selection state, keeping them in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.VipPageVM

internal class SelectAliPayAction(private val vm: VipPageVM, private val currentPaySelect: MutableState<String>) :
    () -> Unit {
    override fun invoke() {
        vm.state.value.currentPaySelect.value = "ali"
        currentPaySelect.value = "ali"
    }
}
