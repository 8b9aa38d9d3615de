/*
 * Turns a zero-based lunar day index into a lunar day number by adding one, so index 0 is day 1,
 * and logs it.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

internal class SetOldDay(
    private val currentSelectDayOld: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectDayOld.intValue = i + 1
        LogU.d("旧历日份", currentSelectDayOld.intValue.toString())
        return null
    }
}
