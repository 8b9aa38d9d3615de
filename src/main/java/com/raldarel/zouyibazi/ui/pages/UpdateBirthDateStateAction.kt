/*
 * Builds a HomePageState whose showBirthday joins the selected year, month, day and hour with 年,
 * 月, 日 and 时.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

internal class UpdateBirthDateStateAction(
    private val vm: HomePageVM,
    private val selectCalendar: SelectCalendar1920,
) : Function1<HomePageState, HomePageState> {
    override fun invoke(it: HomePageState): HomePageState {
        // The copy is taken from vm.state.value, not from the argument. For example, 1990, 5, 3
        // and 8 give 1990年5月3日8时.
        return vm.state.value.copy(
            showBirthday = selectCalendar.yearS + "年" + selectCalendar.monthS + "月" + selectCalendar.dayS + "日" + selectCalendar.hourS + "时"
        )
    }
}
