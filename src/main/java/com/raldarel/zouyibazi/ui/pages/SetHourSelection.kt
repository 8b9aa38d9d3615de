/*
 * Callback that records the chosen hour in the shared int state and always returns null.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState

class SetHourSelection(
    private val currentSelectHourTY: MutableIntState,
) : (Int) -> Unit? {
    override fun invoke(selectedHour: Int): Unit? {
        currentSelectHourTY.intValue = selectedHour
        return null
    }
}
