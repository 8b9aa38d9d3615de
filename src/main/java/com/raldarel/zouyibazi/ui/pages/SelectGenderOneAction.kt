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
        // Mirror gender 1 into the view model; the cast throws unless state is HomePageState.
        val value = vm.state.value as HomePageState
        value.selectGender.intValue = 1
    }
}
