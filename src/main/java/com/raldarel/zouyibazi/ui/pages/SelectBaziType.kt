/*
 * Sets both the local selection and the view model's selection to "bazi", so the two stay in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SelectBaziType(val selectType: MutableState<String>, val vm: HomePageVM) :
    Function0<Unit> {
    override fun invoke() {
        selectType.value = "bazi"
        vm.state.value.selectType.value = "bazi"
    }
}
