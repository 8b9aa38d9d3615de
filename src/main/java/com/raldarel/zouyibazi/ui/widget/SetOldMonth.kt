/*
 * Maps an index on the lunar month wheel to a month number. In a year with a leap month, the list
 * has the leap month inserted right after its regular month.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU
import com.nlf.calendar.LunarYear

internal class SetOldMonth(
    private val currentSelectYearOld: MutableIntState,
    private val currentSelectMonthOld: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        val leapMonth = LunarYear.fromYear(currentSelectYearOld.intValue).leapMonth
        if (leapMonth == 0) {
            currentSelectMonthOld.intValue = i + 1
        } else if (i < leapMonth) {
            currentSelectMonthOld.intValue = i + 1
        } else if (i == leapMonth) {
            // A leap month is stored as its negative number
            currentSelectMonthOld.intValue = -leapMonth
        } else {
            currentSelectMonthOld.intValue = i
        }
        LogU.d("旧历月份", currentSelectMonthOld.intValue.toString())
        return null
    }
}
