/*
 * Does the same as HomeAfterHolidayListSetter: copies the view model's current state and sets
 * afterHoliday, using an empty list for null.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.AfterHolidayItem

/** Sets after-holiday list. */
internal class HomeAfterHolidayUpdater(
    private val viewModel: HomePageVM,
    private val items: List<AfterHolidayItem>?,
) : (HomePageState) -> HomePageState {
    override fun invoke(it: HomePageState): HomePageState =
        viewModel.state.value.copy(afterHoliday = items ?: ArrayList())
}
