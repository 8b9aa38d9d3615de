/*
 * Sets the shared calendar mode to 1, which ConfirmDateAction reads as solar input.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState

internal class SelectSolarAction(
    private val gongnongli: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        gongnongli.intValue = 1
    }
}
