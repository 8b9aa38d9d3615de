/*
 * Reducer that builds the new page state by copying the view model's current state, not the passed
 * one, with an empty danganList.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.mutableStateListOf
import com.raldarel.zouyibazi.ui.vm.DangAnPageState
import com.raldarel.zouyibazi.ui.vm.DangAnPageVM

class ResetDangAnState(
    private val vm: DangAnPageVM,
) : (DangAnPageState) -> DangAnPageState {
    override fun invoke(currentState: DangAnPageState): DangAnPageState {
        // After the named list, the next three copy parameters by position become 1 and the fifth
        // becomes an empty string.
        return vm.state.value.copy(
            danganList = mutableStateListOf(),
            1,
            1,
            1,
            "",
        )
    }
}
