/*
 * Maps a zero-based index from the solar day wheel to a day number, capped at the length of the
 * selected solar month.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU
import com.nlf.calendar.util.SolarUtil

internal class SetNewDay(
    private val currentSelectYearNew: MutableIntState,
    private val currentSelectMonthNew: MutableIntState,
    private val currentSelectDayNew: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        val daysOfMonth = SolarUtil.getDaysOfMonth(
            currentSelectYearNew.intValue,
            currentSelectMonthNew.intValue,
        )
        // For February 2023, which has 28 days, index 27 gives day 28, and any index of 28 or more
        // also gives 28.
        if (i < daysOfMonth) {
            currentSelectDayNew.intValue = i + 1
        } else {
            currentSelectDayNew.intValue = daysOfMonth
        }
        LogU.d("新日期===", currentSelectDayNew.intValue.toString())
        return null
    }
}
