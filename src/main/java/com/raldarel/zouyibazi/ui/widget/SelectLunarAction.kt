/*
 * Sets the shared calendar mode to 2, which sends ConfirmDateAction down its lunar branch.
 */
package com.raldarel.zouyibazi.ui.widget

import androidx.compose.runtime.MutableIntState

internal class SelectLunarAction(
    private val gongnongli: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        gongnongli.intValue = 2
    }
}
