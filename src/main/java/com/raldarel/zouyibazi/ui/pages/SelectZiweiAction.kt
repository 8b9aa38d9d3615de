/*
 * Marks ziwei as the chosen type in both the local compose state and the view model's state,
 * keeping the two in step.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SelectZiweiAction(
    private val selectType: MutableState<String>,
    private val vm: HomePageVM
) : () -> Unit {
    override fun invoke() {
        selectType.value = "ziwei"
        vm.state.value.selectType.value = "ziwei"
    }
}
