/*
 * Turns a zero-based day index into a day of the month, capped at the number of days in the
 * currently selected year and month.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU
import com.nlf.calendar.util.SolarUtil

class ClampDaySelection(
    private val currentSelectYearNew: MutableIntState,
    private val currentSelectMonthNew: MutableIntState,
    private val currentSelectDayNew: MutableIntState
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        val maxDayNum = SolarUtil.getDaysOfMonth(currentSelectYearNew.intValue, currentSelectMonthNew.intValue)
        // Example: February 2023 has 28 days, so index 27 gives day 28, and index 30 also gives
        // 28.
        if (it < maxDayNum)
            currentSelectDayNew.intValue = it + 1
        else
            currentSelectDayNew.intValue = maxDayNum
        LogU.d("新日期===", currentSelectDayNew.intValue.toString())
    }
}
