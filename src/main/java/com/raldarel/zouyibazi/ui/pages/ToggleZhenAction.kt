/*
 * Flips the zhen flag and writes the new value to iszhen on both the selectCalendar1920Old and
 * selectCalendar1920New entries, keeping all three in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class ToggleZhenAction(private val zhen:MutableState<Boolean>,private val vm: HomePageVM) : ()->Unit{
    override fun invoke() {
        zhen.value = !zhen.value
        vm.state.value.selectCalendar1920Old.iszhen = zhen.value
        vm.state.value.selectCalendar1920New.iszhen = zhen.value
    }
}
