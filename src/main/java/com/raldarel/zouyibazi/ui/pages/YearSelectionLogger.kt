/*
 * A callback that stores the received value plus 1900 as the selected year and logs it; for
 * example, 124 becomes 2024.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

class YearSelectionLogger constructor(val currentSelectYearNew: MutableIntState) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        currentSelectYearNew.intValue = it + 1900
        LogU.d("新年份===", currentSelectYearNew.intValue.toString())
    }
}
