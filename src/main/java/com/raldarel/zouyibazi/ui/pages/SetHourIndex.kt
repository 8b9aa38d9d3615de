/*
 * Stores the given hour index in currentSelectHourTY. Its nullable Unit result is always null.
 */
package com.raldarel.zouyibazi.ui.pages

import androidx.compose.runtime.MutableIntState

private class SetHourIndex(private val currentSelectHourTY: MutableIntState):(Int)->Unit?{
    override fun invoke(p1: Int): Unit? {
        currentSelectHourTY.intValue = p1
        return null
    }
}
