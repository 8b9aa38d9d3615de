/*
 * Handles a city selection by storing the chosen code in the local picker state and in the view
 * model's state, then logs the current province, city and district codes.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.util.LogU

class CitySelectedLambda(
    private val ccode: MutableIntState,
    private val vm: HomePageVM,
    private val pcode: MutableIntState,
    private val vcode: MutableIntState
) : (Int) -> Unit {
    override fun invoke(cityCode: Int) {
        ccode.intValue = cityCode
        // This mutates a field on the current state object rather than assigning a new state
        // value.
        vm.state.value.ccodeIndex = cityCode
        LogU.d("省市区", "省${pcode.intValue} 市${ccode.intValue} 区${vcode.intValue}")
    }
}
