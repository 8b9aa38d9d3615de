/*
 * Builds a new HomePageState from vm.state.value, ignoring p1. It replaces the calendar list, the
 * selected index and day, and both SelectCalendar1920 values.
 */
package com.raldarel.zouyibazi.ui.vm

import com.raldarel.zouyibazi.entries.OldCalendar
import com.raldarel.zouyibazi.entries.SelectCalendar1920
import kotlin.jvm.internal.Ref

class HomeCalendarUpdate(
    private val vm: HomePageVM,
    private val calendarList: MutableList<OldCalendar>,
    private val selectDayIndex: Ref.IntRef,
    private val currentDay: Ref.ObjectRef<Any?>,
    private val jiulis: SelectCalendar1920,
    private val xinlis: SelectCalendar1920
) : (HomePageState) -> HomePageState {
    override fun invoke(p1: HomePageState): HomePageState {

        // Ref elements are read when invoke runs; currentDay.element must then hold a non-null
        // OldCalendar, or the cast throws.
        return vm.state.value.copy(oldCalendar = calendarList,
            currentSelectedDay = selectDayIndex.element,
            currentSelectedDayofItem = currentDay.element as OldCalendar,
            selectCalendar1920Old = jiulis,
            selectCalendar1920New = xinlis
        )
    }

}
