/*
 * Clears the gender choice back to 0 in the local selection state and in the view model's state.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class ResetGenderSelection(
    private val selectGender: MutableIntState,
    private val vm: HomePageVM,
) : () -> Unit {
    override fun invoke() {
        selectGender.intValue = 0
        vm.state.value.selectGender.intValue = 0
    }
}
