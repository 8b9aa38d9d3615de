/*
 * Turns the received year offset into a full year by adding 1900, so 124 becomes 2024, then stores
 * and logs it.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

class YearSelectCallback(
    private val currentSelectYearOld: MutableIntState
) : (Int) -> Unit {
    override fun invoke(year: Int) {
        val selectedYear = year + 1900
        currentSelectYearOld.intValue = selectedYear
        LogU.d("旧历年份", currentSelectYearOld.intValue.toString())
    }
}
