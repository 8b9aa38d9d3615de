/*
 * Copies the view model's current state, ignoring the argument, and sets afterHoliday, using a new
 * empty list when items is null.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.AfterHolidayItem

/** Sets after-holiday list on [HomePageState]. */
internal class HomeAfterHolidayListSetter(
    private val viewModel: HomePageVM,
    private val items: List<AfterHolidayItem>?,
) : (HomePageState) -> HomePageState {
    override fun invoke(it: HomePageState): HomePageState =
        viewModel.state.value.copy(afterHoliday = items ?: ArrayList())
}
