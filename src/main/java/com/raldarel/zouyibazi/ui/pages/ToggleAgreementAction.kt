/*
 * Flips the agreement checkbox state and copies the new value into the login view model's
 * privateChecked.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActVM

internal class ToggleAgreementAction(private val agreementPolicy:MutableState<Boolean>,private val vm: LoginActVM) : ()->Unit{
    override fun invoke(){
        agreementPolicy.value = !agreementPolicy.value
        // This reads the value after the flip, so both places end up equal.
        vm.state.value.privateChecked = agreementPolicy.value
    }
}
