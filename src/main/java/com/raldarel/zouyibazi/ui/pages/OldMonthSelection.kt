/*
 * Turns a zero-based month picker index into a lunar month number for the selected year, stores it
 * in currentSelectMonthOld and logs the result.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU
import com.nlf.calendar.LunarYear

class OldMonthSelection(private val currentSelectYearOld: MutableIntState, private val currentSelectMonthOld: MutableIntState) : (Int) -> Unit? {
    override fun invoke(monthIndex: Int): Unit? {
        val lunarYearOld = LunarYear.fromYear(currentSelectYearOld.intValue)
        // A negative month marks the leap month of the year
        currentSelectMonthOld.intValue = if (lunarYearOld.getLeapMonth() == 0) {
            monthIndex + 1
        } else {
            // With leap month 4, the list reads 1, 2, 3, 4, leap 4, 5 and so on. Index 3 gives 4,
            // index 4 gives -4 and index 5 gives 5.
            if (monthIndex < lunarYearOld.getLeapMonth()) {
                monthIndex + 1
            } else if (monthIndex == lunarYearOld.getLeapMonth()) {
                -lunarYearOld.getLeapMonth()
            } else {
                monthIndex
            }
        }
        LogU.d("旧历月份", currentSelectMonthOld.intValue.toString())
        return null
    }
}
