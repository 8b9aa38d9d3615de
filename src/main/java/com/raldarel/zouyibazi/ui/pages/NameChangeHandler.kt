/*
 * Text-change handler that writes the new name to the field state and copies it into the view
 * model's display name and both calendar selections.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class NameChangeHandler(
    private val name: MutableState<String>,
    private val vm: HomePageVM
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        name.value = it
        vm.state.value.showName = it
        vm.state.value.selectCalendar1920New.name = it
        vm.state.value.selectCalendar1920Old.name = it
    }
}
