/*
 * State reducer that selects a calendar day. It returns a copy with the selected index and item
 * replaced.
 */
package com.raldarel.zouyibazi.ui.pages

import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.ui.vm.HomePageState
import com.raldarel.zouyibazi.ui.vm.HomePageVM

/**
 * 通过ViewModel更新当前选中的日历项
 * 1. 复制当前状态并更新 currentSelectedDay 为传入 index
 * 2. 更新 currentSelectedDayofItem 为传入 item
 */
class UpdateCalendarItem(
    private val vm: HomePageVM,
    private val index: Int,
    private val item: OldCalendar
) : (HomePageState) -> HomePageState {
    override fun invoke(state: HomePageState): HomePageState {
        // The copy is made from vm.state.value, so the state parameter passed in is ignored.
        return vm.state.value.copy(
            currentSelectedDay = index,
            currentSelectedDayofItem = item
        )
    }
}
