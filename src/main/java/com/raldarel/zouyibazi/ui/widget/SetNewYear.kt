/*
 * Turns a zero-based year index into a solar year by adding 1900, so index 0 gives 1900 and 124
 * gives 2024.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState
import com.raldarel.zouyibazi.util.LogU

internal class SetNewYear(
    private val currentSelectYearNew: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectYearNew.intValue = i + 1900
        LogU.d("新年份===", currentSelectYearNew.intValue.toString())
        return null
    }
}
