package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.LoginActVM

class CodeNumberChangeHandler(
    private val codeNumber: MutableState<String>,
    private val vm: LoginActVM
) : (String) -> Unit {
    override fun invoke(s: String) {
        codeNumber.value = s

        // Keep the view model's code in step with the field.
        vm.state.value.code = s
    }
}
