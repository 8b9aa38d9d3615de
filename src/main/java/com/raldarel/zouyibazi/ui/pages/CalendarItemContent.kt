package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composer
import com.raldarel.zouyibazi.entries.OldCalendar

/**
 * Wraps the arguments so the cell can be passed where a composable lambda is expected.
 */
class CalendarItemContent(
    item: OldCalendar,
    select: Boolean,
    click: () -> Unit
) : (Composer, Int) -> Unit {

    private val _item = item

    private val _select = select

    private val _click = click

    override fun invoke(p1: Composer, p2: Int) {
        CalendarItem(_item, _select, _click)
    }

}
