/*
 * State reducer that joins the calendar's year, month, day and hour strings into showBirthday, for
 * example 1990年5月1日8时, and copies every other field from vm.state.value.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.SelectCalendar1920
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

class SelectedDateUpdater(
    private val vm: HomePageVM,
    private val calendar: SelectCalendar1920
) : (HomePageState) -> HomePageState {
    override fun invoke(it: HomePageState): HomePageState {
        return vm.state.value.copy(
            showBirthday = "${calendar.yearS}年${calendar.monthS}月${calendar.dayS}日${calendar.hourS}时"
        )
    }
}
