/*
 * Handles a district selection the same way the city callback does. It writes the code to the
 * local vcode state and to the view model's vcodeIndex, then logs province, city and district
 * together.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.ui.vm.HomePageVM
import com.raldarel.zouyibazi.util.LogU

class DistrictSelectedLambda(
    private val vcode: MutableIntState,
    private val vm: HomePageVM,
    private val pcode: MutableIntState,
    private val ccode: MutableIntState
) : (Int) -> Unit {
    override fun invoke(districtCode: Int) {
        vcode.intValue = districtCode
        vm.state.value.vcodeIndex = districtCode
        // The log runs after both writes, so it already shows the new district code.
        LogU.d("省市区", "省${pcode.intValue} 市${ccode.intValue} 区${vcode.intValue}")
    }
}
