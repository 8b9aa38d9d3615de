/*
 * Holds an `OldCalendar` item, its selected flag and click handler so that calling the object as a
 * composable renders them through `CalendarItem`.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.Composable
import com.raldarel.zouyibazi.entries.OldCalendar

class CalendarItemContent(
    item: OldCalendar,
    select: Boolean,
    click: () -> Unit
) {

    private val _item = item

    private val _select = select

    private val _click = click

    @Composable
    operator fun invoke() {
        CalendarItem(_item, _select, _click)
    }

}
