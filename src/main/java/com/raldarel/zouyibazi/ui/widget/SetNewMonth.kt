/*
 * Turns the zero-based solar month index into a month number, so index 0 becomes January (1), and
 * logs it.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

internal class SetNewMonth(
    private val currentSelectMonthNew: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectMonthNew.intValue = i + 1
        LogU.d("新月份===", currentSelectMonthNew.intValue.toString())
        return null
    }
}
