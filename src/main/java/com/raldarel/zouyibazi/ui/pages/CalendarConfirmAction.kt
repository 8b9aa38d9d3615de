package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.nlf.calendar.Lunar
import com.raldarel.zouyibazi.ui.vm.HomePageVM

/**
 * 确定 of the date picker: solar (gongnongli 1) writes the solar wheels into selectCalendar1920New;
 * lunar converts the lunar wheels (a negative month is a leap month) to the solar date and writes it
 * into selectCalendar1920Old. Then the shown birthday follows and onConfirm runs.
 */
internal class CalendarConfirmAction(
    private val gongnongli: MutableIntState,
    private val vm: HomePageVM,
    private val currentSelectYearNew: MutableIntState,
    private val currentSelectMonthNew: MutableIntState,
    private val currentSelectDayNew: MutableIntState,
    private val currentSelectHourTY: MutableIntState,
    private val currentSelectYearOld: MutableIntState,
    private val currentSelectMonthOld: MutableIntState,
    private val currentSelectDayOld: MutableIntState,
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        val calendar = if (gongnongli.intValue == 1) {
            vm.state.value.selectCalendar1920New.apply {
                yearS = currentSelectYearNew.intValue.toString()
                monthS = currentSelectMonthNew.intValue.toString()
                dayS = currentSelectDayNew.intValue.toString()
            }
        } else {
            val solar = Lunar.fromYmd(currentSelectYearOld.intValue, currentSelectMonthOld.intValue, currentSelectDayOld.intValue).solar
            vm.state.value.selectCalendar1920Old.apply {
                yearS = solar.year.toString()
                monthS = solar.month.toString()
                dayS = solar.day.toString()
            }
        }
        calendar.hourS = currentSelectHourTY.intValue.toString()
        vm.updateState(SelectedDateUpdater(vm, calendar))
        onConfirm()
    }
}
