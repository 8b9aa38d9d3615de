/*
 * Writes the picked month into shared int state, shifted by one, and logs it.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

class NewMonthSelection(val currentSelectMonthNew: MutableIntState) :
    Function1<Int, Unit> {
    override fun invoke(month: Int) {
        // Month 0 is stored as 1 and month 11 as 12.
        currentSelectMonthNew.intValue = month + 1
        LogU.d("新月份===", "${currentSelectMonthNew.intValue}")
    }
}
