/*
 * Action that selects gender 1 by writing it into the local int state first and then into the view
 * model's state holder.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SelectGenderOneAction(
    private val selectGender: MutableIntState,
    private val vm: HomePageVM
) : () -> Unit {
    override fun invoke() {
        selectGender.intValue = 1
        // Mirror gender 1 into the view model.
        vm.state.value.selectGender.intValue = 1
    }
}
