/*
 * Text-change callback that writes the new phone number into the local UI state and into the phone
 * field of the view model's current state object.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActVM

class PhoneNumberChange(
    private val phoneNumber: MutableState<String>,
    private val vm: LoginActVM,
) : (String) -> Unit {
    override fun invoke(it: String) {
        phoneNumber.value = it
        vm.state.value.phone = it
    }
}
