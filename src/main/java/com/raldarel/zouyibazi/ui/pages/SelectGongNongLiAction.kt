/*
 * Selects option 1 by writing 1 to both the screen's local int state and the view model's
 * useNongGongli field.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SelectGongNongLiAction(private val gongnongli: MutableIntState, private val vm: HomePageVM):() ->Unit  {
    /**
     * Sets local and view-model state together.
     */
    override fun invoke() {  gongnongli.intValue=1
        vm.state.value.useNongGongli= 1
    }


}
