/*
 * Stores the lunar picker's hour index unchanged; ConfirmDateAction reads the hour without
 * converting it.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState

internal class SetOldHour(
    private val currentSelectHourTY: MutableIntState,
) : (Int) -> Int? {
    override fun invoke(i: Int): Int? {
        currentSelectHourTY.intValue = i
        return null
    }
}
