/*
 * Assembles the confirmed date-time text from the shared picker states and hands it to onConfirm
 * with the label 公历. In solar mode the chosen solar year, month and day go in directly. Otherwise
 * the lunar year, month and day are first converted to their solar date with the calendar library,
 * so the text holds a solar date either way. The hour value is appended unchanged in both
 * branches.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.nlf.calendar.Lunar

internal class ConfirmDateAction(
    private val gongnongli: MutableIntState,
    private val onConfirm: (String, String) -> Unit,
    private val currentSelectYearNew: MutableIntState,
    private val currentSelectMonthNew: MutableIntState,
    private val currentSelectDayNew: MutableIntState,
    private val currentSelectHourTY: MutableIntState,
    private val currentSelectYearOld: MutableIntState,
    private val currentSelectMonthOld: MutableIntState,
    private val currentSelectDayOld: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        // Mode 1 comes from SelectSolarAction; any other value takes the lunar branch.
        if (gongnongli.intValue == 1) {
            onConfirm(
                "公历",
                currentSelectYearNew.intValue.toString() +
                    "-" +
                    setB10(currentSelectMonthNew.intValue) +
                    "-" +
                    setB10(currentSelectDayNew.intValue) +
                    " " +
                    setB10(currentSelectHourTY.intValue),
            )
        } else {
            val solar = Lunar.fromYmd(
                currentSelectYearOld.intValue,
                currentSelectMonthOld.intValue,
                currentSelectDayOld.intValue,
            ).solar
            onConfirm(
                "公历",
                solar.year.toString() +
                    "-" +
                    setB10(solar.month) +
                    "-" +
                    setB10(solar.day) +
                    " " +
                    setB10(currentSelectHourTY.intValue),
            )
        }
    }
}
