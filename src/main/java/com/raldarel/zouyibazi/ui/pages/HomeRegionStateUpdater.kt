/*
 * Builds the home page's displayed address from the selected province, city and county.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

//用所选省、市、县更新显示地址
class HomeRegionStateUpdater(private val vm: HomePageVM, private val s1920new: SelectCalendar1920) : (HomePageState)->HomePageState {
    override fun invoke(it: HomePageState): HomePageState {
        // The copy is taken from vm.state.value, not from the parameter. Parts are joined by two
        // spaces, so A, B, C gives "A  B  C".
        return vm.state.value.copy(showAddress = s1920new.province +
                    "  " + s1920new.city + "  " + s1920new.county)
    }
}
