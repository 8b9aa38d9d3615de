/*
 * Turns a zero-based index into a lunar year by adding 1900; SetOldMonth reads this year to find
 * its leap month.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

internal class SetOldYear(
    private val currentSelectYearOld: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectYearOld.intValue = i + 1900
        LogU.d("旧历年份", currentSelectYearOld.intValue.toString())
        return null
    }
}
