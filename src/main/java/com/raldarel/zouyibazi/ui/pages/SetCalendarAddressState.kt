/*
 * State reducer that builds from vm.state.value rather than from its argument. It sets showAddress
 * to the province, city and county joined by two spaces, so A, B, C gives "A  B  C".
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SetCalendarAddressState (
    val vm: HomePageVM,
    val s1920old: SelectCalendar1920
) : Function1<HomePageState, HomePageState> {
    override fun invoke(p1: HomePageState): HomePageState {return with(p1) {
        vm.state.value.copy(
            showAddress = s1920old.province + "  " + s1920old.city + "  " + s1920old.county
        )
    } }
}
