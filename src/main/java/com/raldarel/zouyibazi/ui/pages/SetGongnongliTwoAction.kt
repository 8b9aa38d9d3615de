/*
 * Sets gongnongli to 2 in local Compose state and writes the same value into useNongGongli on the
 * view model's current state object.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

internal class SetGongnongliTwoAction(
    private val gongnongli: MutableIntState,
    private val vm: HomePageVM,
) : Function0<Unit> {
    override fun invoke() {
        gongnongli.intValue = 2
        vm.state.value.useNongGongli = 2
    }
}
