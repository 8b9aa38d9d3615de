/*
 * Stores the chosen hour index unchanged; ConfirmDateAction uses this hour for both calendar
 * modes.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState

internal class SetNewHour(
    private val currentSelectHourTY: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectHourTY.intValue = i
        return null
    }
}
